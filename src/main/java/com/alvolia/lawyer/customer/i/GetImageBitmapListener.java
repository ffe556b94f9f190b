/*
 * Callback that delivers a Bitmap together with an int tag.
 */
package com.alvolia.lawyer.customer.i;

import android.graphics.Bitmap;

/**
 * 获取Bitmap的interface
 */
public interface GetImageBitmapListener {

    void getBitmapSuccess(Bitmap bitmap, int tag);
}
