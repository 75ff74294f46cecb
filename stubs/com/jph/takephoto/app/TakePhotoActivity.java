// Stand-in for TakePhoto (com.jph.takephoto): app.TakePhotoActivity. The app's photo screens
// subclass it and use the app base activity's helpers, so it sits on com.dratavan.haha.base.BaseActivity.
package com.jph.takephoto.app;

import android.content.Intent;

import com.dratavan.haha.base.BaseActivity;
import com.jph.takephoto.model.TResult;

/** An activity that owns a TakePhoto and routes its activity results to it. */
public class TakePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
