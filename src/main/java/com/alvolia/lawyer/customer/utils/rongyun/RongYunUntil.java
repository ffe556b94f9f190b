/*
 * Static helpers that open a private or group conversation screen through RongIM from the given
 * activity. They do nothing when RongIM.getInstance() returns null.
 */
package com.alvolia.lawyer.customer.utils.rongyun;

import android.app.Activity;

import io.rong.imkit.RongIM;

public class RongYunUntil {
    public static void privateChat(Activity activity,String id ,String title){
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().startPrivateChat(activity, id, title);
        }
    }
    public static void grounpChat(Activity activity,String id ,String title){
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().startGroupChat(activity, id, title);
        }
    }
}
