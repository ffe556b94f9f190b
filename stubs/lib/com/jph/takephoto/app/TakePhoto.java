/*
 * Stand-in for TakePhoto 4.x (com.jph.takephoto.app.TakePhoto): pick a picture from the gallery or
 * take one with the camera; the result comes back through the activity result to a TakeResultListener.
 * The library is not served here; this stand-in has only the members the app calls.
 */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import com.jph.takephoto.model.TResult;

public interface TakePhoto {
    void onPickFromGallery();

    void onPickFromCapture(Uri outPutUri);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
