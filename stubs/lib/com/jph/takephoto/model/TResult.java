/*
 * Stand-in for TakePhoto 4.x (com.jph.takephoto.model.TResult): the pictures of one take.
 * The library is not served here.
 */
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private ArrayList<TImage> images = new ArrayList<TImage>();

    public static TResult of(TImage image) {
        TResult result = new TResult();
        result.images.add(image);
        return result;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
