/*
 * Stand-in for TakePhoto 4.x (com.jph.takephoto.model.TImage): one picked picture.
 * This stand-in does not compress, so getCompressPath() is null as in the library without compression.
 * The library is not served here.
 */
package com.jph.takephoto.model;

import java.io.Serializable;

public class TImage implements Serializable {
    private String originalPath;

    public static TImage of(String path) {
        TImage image = new TImage();
        image.originalPath = path;
        return image;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return null;
    }
}
