/*
 * Stand-in for Banner 1.4.x (com.youth.banner.loader.ImageLoader): an ImageLoaderInterface whose pages are ImageViews;
 * subclasses (the app's GlideImageLoader) implement displayImage. The library is not served here.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
