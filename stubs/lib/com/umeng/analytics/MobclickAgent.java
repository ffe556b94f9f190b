/*
 * Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent). There is no analytics service here:
 * every call is accepted and does nothing. Only the members the app calls.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void openActivityDurationTrack(boolean enable) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void setDebugMode(boolean debugMode) {
    }
}
