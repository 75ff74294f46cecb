// Stand-in for TakePhoto (com.jph.takephoto): app.TakePhoto.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TResult;

/** Picks an image from the camera or the gallery and hands back a file the caller can use. */
public interface TakePhoto {

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    /** Takes a picture with the camera into the file this uri names. */
    void onPickFromCapture(Uri outPutUri);

    void onPickFromGallery();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
