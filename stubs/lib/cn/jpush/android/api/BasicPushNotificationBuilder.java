/*
 * Stand-in for JPush 3.x (cn.jpush.android.api.BasicPushNotificationBuilder): the notification style settings
 * the app fills in. There is no push service here. Only the members the app calls.
 */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
