/*
 * Starts picking a photo through TakePhoto, from the gallery or from the camera.
 */
package com.alvolia.lawyer.customer.utils;

import android.net.Uri;
import android.os.Environment;

import com.jph.takephoto.app.TakePhoto;

import java.io.File;

/**
 * 选择图片：相册 / 拍照
 */
public class SelectImageUtil {

    public void goAlbum(TakePhoto takePhoto) {
        takePhoto.onPickFromGallery();
    }

    public void goCamera(TakePhoto takePhoto) {
        // Each capture gets a new file named by the current time in milliseconds under a temp
        // folder of external storage; the folder is created first when missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        takePhoto.onPickFromCapture(Uri.fromFile(file));
    }
}
