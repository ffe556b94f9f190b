/*
 * Broadcast receiver whose onReceive takes no action on any intent it gets.
 */
package com.alvolia.lawyer.customer.utils.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }


}
