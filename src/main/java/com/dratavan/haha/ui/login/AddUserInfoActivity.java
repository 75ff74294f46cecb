/*
 * Completes the profile of a newly registered account. The starter passes the gender as an extra.
 * A click on the avatar or the second button opens a menu to take a photo, after a camera
 * permission check, or to pick one from the gallery through TakePhoto. TakePhoto's result comes
 * back through onActivityResult to takeSuccess, which uploads the compressed image and stores the
 * returned URL in avatarUrl. The first button sends that URL with the nick, gender and invite code
 * in a complete-user-info request, and the screen closes when the request succeeds.
 */
package com.dratavan.haha.ui.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TResult;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseBindingActivity;
import com.dratavan.haha.binding.InviteCodeBinding;
import com.dratavan.haha.common.widget.ActionMenuItem;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.file.FileModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;
import com.dratavan.xchat_android_library.utils.file.JXFileUtils;

import java.io.File;
import java.util.Arrays;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Completes a new account's profile after the sex choice: avatar, nick and an optional invite
 * code. The top button goes back to the sex choice; the avatar and the second button pick the
 * avatar by camera or gallery and upload it; the first button submits.
 */
@ActLayoutRes(R.layout.activity_addinfo)
public class AddUserInfoActivity extends BaseBindingActivity<InviteCodeBinding> implements TakePhoto.TakeResultListener {

    /**
     * Taken from the launching intent and sent unchanged on submit.
     */
    private int gender;
    /**
     * Null until an upload succeeds, so a submit made before that sends a null avatar.
     */
    private String avatarUrl;
    /**
     * This activity is both the host and the result listener, so TakePhoto reports back to the
     * take* methods here.
     */
    private final TakePhoto takePhoto = new TakePhotoImpl(this, this);

    public static void start(Context context, int gender) {
        Intent intent = new Intent(context, AddUserInfoActivity.class);
        intent.putExtra("gender", gender);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setSwipeBackEnable(false);
        // Defaults to 1 when the activity is started without the extra.
        gender = getIntent().getIntExtra("gender", 1);
        mBinding.setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBinding.ivTopButton) {
            finish();
        } else if (v == mBinding.ivAvatar || v == mBinding.tvSecondButton) {
            // Compression is set up before each pick, capping the image at 500 * 1024 = 512000
            // bytes, so takeSuccess can upload the compressed path.
            CompressConfig config = new CompressConfig.Builder().create();
            config.setMaxSize(500 * 1024);
            takePhoto.onEnableCompress(config, true);
            // Camera capture runs only once the CAMERA permission is granted; gallery picking goes
            // straight to TakePhoto.
            getDialogManager().showActionMenuDialog(Arrays.asList(
                    new ActionMenuItem("拍照上传", () -> checkPermission(this::takeAvatarPhoto, R.string.ask_camera, Manifest.permission.CAMERA)),
                    new ActionMenuItem("本地相册", takePhoto::onPickFromGallery)), "取消", false);
        } else if (v == mBinding.tvFirstButton) {
            // The nick is trimmed, so a nick of only spaces counts as empty and blocks the submit.
            String nick = mBinding.tvNick.getText().toString().trim();
            if (TextUtils.isEmpty(nick)) {
                toast("请输入昵称");
                return;
            }
            UserInfo userInfo = new UserInfo();
            userInfo.setUid(AuthModel.get().getCurrentUid());
            userInfo.setNick(nick);
            userInfo.setGender(gender);
            userInfo.setAvatar(avatarUrl);
            // The invite code is trimmed and may be empty; it is sent as it is.
            String inviteCode = mBinding.etInviteCode.getText().toString().trim();
            getDialogManager().showProgressDialog(this, "请稍后");
            // The other profile fields go as null, and the request is disposed on destroy, so its
            // callbacks do not run on a destroyed screen.
            UserModel.get().requestCompleteUserInfo(userInfo, null, null, null, inviteCode)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new SingleObserver<UserInfo>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(UserInfo info) {
                            getDialogManager().dismissDialog();
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            getDialogManager().dismissDialog();
                            toast(e.getMessage());
                        }
                    });
        }
    }

    private void takeAvatarPhoto() {
        // The timestamp in the name gives each capture its own file.
        File file = JXFileUtils.getTempFile(this, "picture_" + System.currentTimeMillis() + ".jpg");
        // The directory is created first so that the camera can write the file into it.
        file.getParentFile().mkdirs();
        takePhoto.onPickFromCapture(Uri.fromFile(file));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto must see the result so that it can call takeSuccess, takeFail or takeCancel.
        takePhoto.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** Uploads the picked image; its URL becomes the avatar shown and sent. */
    @Override
    public void takeSuccess(TResult result) {
        getDialogManager().showProgressDialog(this, "请稍后");
        // The compressed file is uploaded, and doOnEvent dismisses the progress dialog on success
        // and on failure alike.
        FileModel.get().uploadFile(result.getImage().getCompressPath())
                .doOnEvent((url, throwable) -> getDialogManager().dismissDialog())
                .compose(bindToLifecycle())
                .subscribe(url -> {
                    // Only a successful upload sets avatarUrl, so a failed one leaves the earlier
                    // avatar in place.
                    avatarUrl = url;
                    ImageLoader.displayImage(this, url, mBinding.ivAvatar);
                }, throwable -> toast("上传失败"));
    }

    @Override
    public void takeFail(TResult result, String msg) {
        toast(msg);
    }

    @Override
    public void takeCancel() {
    }
}
