/*
 * Static helpers over Glide that load an image into an ImageView from a URL or resource id, show a
 * centre-cropped circular image, or fetch a bitmap for a listener along with a caller-chosen int
 * tag.
 */
package com.alvolia.lawyer.customer.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.alvolia.lawyer.customer.i.GetImageBitmapListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 图片加载
 */
public class GlideUtil {

    public static void displayImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void displayImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /** 圆形图片 */
    public static void displayImage_circle(final Context context, String url, ImageView imageView) {
        // Loading as a bitmap lets the result be wrapped in a rounded drawable; centre-cropping
        // first fills the view before the circle is cut.
        Glide.with(context).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circular = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circular.setCircular(true);
                // view is the ImageView held by the target.
                view.setImageDrawable(circular);
            }
        });
    }

    public static void getImageBitmap(Context context, String url, final GetImageBitmapListener listener, final int tag) {
        // Only onResourceReady is overridden, so the listener hears nothing when a load fails.
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The tag is passed back unchanged so one listener can tell several requests
                // apart.
                listener.getBitmapSuccess(resource, tag);
            }
        });
    }
}
