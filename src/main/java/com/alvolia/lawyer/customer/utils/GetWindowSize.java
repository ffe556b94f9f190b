/*
 * Reads screen width and status bar height in pixels through the held context's resources.
 */
package com.alvolia.lawyer.customer.utils;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class GetWindowSize {
    private Context context;

    public GetWindowSize(Context context) {
        this.context = context;
    }

    /** 屏幕宽度(px) */
    public int getWindowWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 状态栏高度(px) */
    public int getStateHeight() {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the platform dimension by name; when it is not found the id is 0 and the height
        // returned is 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
