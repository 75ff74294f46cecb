/*
 * Shows one user's private photos in a grid, with an add cell first, delete controls in edit mode,
 * and a full-screen viewer for a tapped photo. The uid comes from the launching Intent, and the
 * grid is bound from cached user info or later from an EventBus event carrying that uid. An add
 * goes through capture or gallery pick in the take-photo base class, then a file upload, then a
 * request to attach the returned URL. Each network step shows a progress dialog and closes it on
 * success or error, and the grid is rebuilt only when user info for this uid is posted.
 */
package com.dratavan.haha.ui.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TResult;
import com.dratavan.haha.R;
import com.dratavan.haha.base.TitleBar;
import com.dratavan.haha.common.permission.PermissionActivity;
import com.dratavan.haha.common.widget.ActionMenuItem;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.file.FileModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;
import com.dratavan.xchat_android_core.user.event.OtherUserInfoEvent;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.utils.file.JXFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives the grid's cell callbacks: position 0 is the add cell, so a photo shown at position p
 * is list index p - 1.
 */
public class UserModifyPhotosActivity extends TakePhotoActivity implements UserPhotoGridAdapter.UserPhotoActionListener {
    private UserInfo userInfo;
    private GridView gridView;
    private UserPhotoGridAdapter adapter;
    /**
     * Tracks the adapter's editable flag so the title action can flip it.
     */
    private boolean editMode;
    /**
     * Kept so the anonymous listeners can pass this activity as the Intent context.
     */
    private UserModifyPhotosActivity activity;
    /**
     * Defaults to 0 when the launching Intent carries no "userId" extra.
     */
    private long targetUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_photos_modify);
        initViews();
        activity = this;


        targetUserId = getIntent().getLongExtra("userId", 0);
        // The cache may have nothing for this uid; the grid then stays unbound until a matching
        // event arrives.
        userInfo = UserModel.get().getCacheUserInfoByUid(targetUserId);
        if (userInfo != null) {
            bindAdapter();
        }

        // Paired with the unregister in onDestroy so the bus stops delivering to a finished
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestUserInfo(OtherUserInfoEvent event) {
        UserInfo info = event.getData();
        // Events for every looked-up user arrive here, so only those for this activity's uid are
        // used.
        if (info.getUid() == targetUserId) {
            userInfo = info;
            bindAdapter();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentUserInfoUpdate(UserInfo userInfo) {
        if (userInfo.getUid() == targetUserId) {
            this.userInfo = userInfo;
            bindAdapter();
            // Also closes any progress dialog still open from an add or delete.
            getDialogManager().dismissDialog();
        }
    }


    private void initViews() {
        initTitleBar("相册");
        ((TitleBar) findViewById(R.id.title_bar)).addAction(new TitleBar.TextAction("编辑") {
            @Override
            public void performAction(View view) {
                toggleEditMode();
            }
        });
        gridView = findViewById(R.id.gridView);
    }

    private void bindAdapter() {
        // Builds a fresh adapter from the current private photo list on every bind.
        adapter = new UserPhotoGridAdapter(this, userInfo.getPrivatePhoto(), this);
        gridView.setAdapter(adapter);
    }

    private void toggleEditMode() {
        // Until the user's info arrives there is no grid to edit.
        if (adapter == null) {
            return;
        }
        // Adapter and field flip together so the next tap reverses the mode.
        adapter.setEditable(!editMode);
        editMode = !editMode;
        adapter.notifyDataSetChanged();
    }

    private void takePhotoFromCamera() {
        // The timestamp keeps each capture in its own file, and missing parent folders are created
        // before the camera writes there.
        File file = JXFileUtils.getTempFile(this, "picture_" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        Uri imageUri = Uri.fromFile(file);
        CompressConfig config = new CompressConfig.Builder().create();
        // Caps compressed output at 500 * 1024 = 512000 bytes, the same limit the gallery path
        // uses.
        config.setMaxSize(500 * 1024);
        this.getTakePhoto().onEnableCompress(config, false);
        this.getTakePhoto().onPickFromCapture(imageUri);
    }

    PermissionActivity.PermissionCallback permissionCallback = new PermissionActivity.PermissionCallback() {
        @Override
        public void onPermissionGranted() {
            takePhotoFromCamera();
        }
    };

    private void requestCameraPermission() {
        // takePhotoFromCamera runs only through the callback, once CAMERA is granted.
        checkPermission(permissionCallback, R.string.ask_camera, Manifest.permission.CAMERA);
    }

    @Override
    public void onPhotoDelete(int position) {
        getDialogManager().showProgressDialog(this, "请稍后");
        if (position == 0) {
            return;
        }
        // Maps the grid position to the list, so position 3 deletes index 2; the grid updates once
        // new user info is posted.
        final UserPhoto photo = userInfo.getPrivatePhoto().get(position - 1);
        UserModel.get().requestDeletePhoto(photo.getPid()).subscribe(new BeanObserver<ServiceResult>() {

            @Override
            public void onSuccess(ServiceResult bean) {
                onDeleteSuccess();
            }

            @Override
            public void onErrorMsg(String error) {
                onDeleteError(error);
            }
        });
    }

    @Override
    public void onPhotoClick(int position) {
        // 第一格为添加照片
        if (position == 0) {

            // Seven photos is the upload limit; a null list counts as below it.
            if (userInfo.getPrivatePhoto() != null && userInfo.getPrivatePhoto().size() == 7) {
                toast("照片已达到最大上传数");
                return;
            }
            // Both menu entries feed the same takeSuccess/takeFail callbacks once an image is
            // obtained.
            final ActionMenuItem camera = new ActionMenuItem("拍照上传", new ActionMenuItem.ActionCallback() {
                @Override
                public void onClick() {
                    requestCameraPermission();
                }
            });
            final ActionMenuItem album = new ActionMenuItem("本地相册", new ActionMenuItem.ActionCallback() {
                @Override
                public void onClick() {
                    CompressConfig config = new CompressConfig.Builder().create();
                    config.setMaxSize(500 * 1024);
                    getTakePhoto().onEnableCompress(config, true);
                    getTakePhoto().onPickFromGallery();
                }
            });
            List<ActionMenuItem> menuList = new ArrayList<>();
            menuList.add(camera);
            menuList.add(album);
            getDialogManager().showActionMenuDialog(menuList, "取消", false);
        } else {
            try {
                // Copies the photos into an ArrayList so they can go in the Intent as one extra;
                // if anything throws, the tap just does nothing.
                ArrayList<UserPhoto> photoList = new ArrayList<>();
                photoList.addAll(userInfo.getPrivatePhoto());
                Intent intent = new Intent(activity, ShowPhotoActivity.class);
                intent.putExtra("position", position - 1);
                intent.putExtra("photoList", photoList);
                startActivity(intent);
            } catch (Exception ignored) {

            }
        }

    }

    /**
     * Second half of an add: attaches the uploaded file's URL to the user's photos.
     */
    public void addPhoto(String url) {
        UserModel.get().requestAddPhoto(url).subscribe(new BeanObserver<ServiceResult>() {

            @Override
            public void onSuccess(ServiceResult bean) {
                onUploadSuccess();
            }

            @Override
            public void onErrorMsg(String error) {
                onAddPhotoError(error);
            }
        });
    }

    /**
     * Reached when the file upload itself fails, before any add request is sent.
     */
    public void onUploadFailed() {
        toast("操作失败，请检查网络");
        getDialogManager().dismissDialog();
    }

    public void onUploadSuccess() {
        getDialogManager().dismissDialog();
    }

    public void onAddPhotoError(String error) {
        toast("操作失败，请检查网络");
        getDialogManager().dismissDialog();
    }

    public void onDeleteSuccess() {
        getDialogManager().dismissDialog();
    }

    /**
     * Shows a generic failure toast; the server's error text is not displayed.
     */
    public void onDeleteError(String error) {
        toast("上传失败");
        getDialogManager().dismissDialog();
    }

    @SuppressLint("CheckResult")
    @Override
    public void takeSuccess(TResult result) {
        // This dialog stays open until the upload or the add request reports back.
        getDialogManager().showProgressDialog(this, "请稍后");
        // Uploads the compressed copy, and bindToLifecycle ties the subscription to this
        // activity's lifecycle.
        FileModel.get().uploadFile(result.getImage().getCompressPath())
                .compose(bindToLifecycle())
                .subscribe((url, throwable) -> {
                    // Exactly one of url and throwable is set: a failure stops here, a URL moves
                    // on to addPhoto.
                    if (throwable != null) {
                        onUploadFailed();
                    } else {
                        addPhoto(url);
                    }
                });
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // No progress dialog is open yet at this stage, so only the message is shown.
        toast(msg);
    }
}
