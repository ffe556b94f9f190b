/*
 * Stand-in for the Umeng common SDK (com.umeng.commonsdk.UMConfigure). There is no analytics service here:
 * every call is accepted and does nothing. Only the members the app calls.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
