/*
 * Both public methods send the same broadcast action, differing only in the boolean extra: true to
 * show, false to hide.
 */
package com.alvolia.lawyer.customer.until;

import android.content.Context;
import android.content.Intent;

import com.alvolia.lawyer.customer.single.Config;

/**
 * 加载中遮罩：发送进度广播，由页面基类显示或隐藏
 */
public class ShowProgress {

    public static void showLoadingProgressDialog(Context context) {
        sendBroadcast(context, true);
    }

    public static void dismissProgressDialog(Context context) {
        sendBroadcast(context, false);
    }

    private static void sendBroadcast(Context context, boolean state) {
        Intent intent = new Intent(Config.PROGRESS);
        // A receiver registered for Config.PROGRESS must read the flag under the key "state".
        intent.putExtra("state", state);
        context.sendBroadcast(intent);
    }
}
