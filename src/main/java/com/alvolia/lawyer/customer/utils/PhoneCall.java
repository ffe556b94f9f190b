/*
 * Opens the dialer prefilled with the number without placing the call.
 */
package com.alvolia.lawyer.customer.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开拨号界面
 */
public class PhoneCall {

    public void callPhone(Context context, String tel) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        // The new-task flag lets a non-activity context start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
