/*
 * Stand-in for JPush 3.x (cn.jpush.android.api.JPushInterface). There is no push service here:
 * every call is accepted and does nothing. Only the members the app calls.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {
    public static void init(Context context) {
    }

    public static void resumePush(Context context) {
    }

    public static void stopPush(Context context) {
    }

    public static void setPushNotificationBuilder(Integer notificationBuilderId, BasicPushNotificationBuilder builder) {
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }
}
