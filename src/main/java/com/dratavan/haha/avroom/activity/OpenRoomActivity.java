/*
 * Lets the user fill in a title, a notice and a cover image, then open a room of the type passed
 * in the launching intent. The cover is taken by camera or picked from the gallery through the
 * TakePhoto base class. It is then uploaded, and the returned URL is kept in coverUrl. A
 * RoomInfoEvent delivered on the main thread can also prefill the form. Pressing the open button
 * first checks RECORD_AUDIO permission, then calls openRoom with the current uid and the form
 * values; success starts AVRoomActivity and finishes this screen, while code 1500 offers to enter
 * the user's already open room.
 */
package com.dratavan.haha.avroom.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TResult;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.dratavan.haha.R;
import com.dratavan.haha.common.permission.PermissionActivity;
import com.dratavan.haha.common.widget.ActionMenuItem;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.file.FileModel;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomResult;
import com.dratavan.xchat_android_core.room.event.RoomInfoEvent;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_library.utils.file.JXFileUtils;

import io.reactivex.functions.BiConsumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开启房间界面
 */
public class OpenRoomActivity extends TakePhotoActivity implements View.OnClickListener {
    private EditText titleEdit;
    private EditText notiEdit;
    /**
     * Stays null until an upload succeeds or a RoomInfoEvent carries a non-empty back picture, and
     * is passed to openRoom as it stands, so a room can be opened without a cover.
     */
    private String coverUrl;
    private ImageView ivClose;
    private ImageView ivCover;
    private Button openRoomButton;
    private TextView titleView;
    /**
     * Read from the intent extra "type" with default 0; it picks the screen title and is sent
     * unchanged to openRoom.
     */
    private int roomType;
    private final String[] requiredPermissions = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_room);
        findViews();
        bindClickListeners();
        initRoomTypeTitle();

        // Registered only after findViews, because onGetRoomInfo writes into titleEdit, notiEdit
        // and ivCover; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRoomTypeTitle() {
        roomType = getIntent().getIntExtra("type", 0);
        // Only 1, 2 and 3 change the title; for example, type 0 or 4 leaves the layout's own title
        // text in titleView.
        if (roomType == 1) {
            titleView.setText("竞拍房");
        } else if (roomType == 2) {
            titleView.setText("轻聊房");
        } else if (roomType == 3) {
            titleView.setText("轰趴房");
        }
    }

    private void bindClickListeners() {
        openRoomButton.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivCover.setOnClickListener(this);
    }

    private void findViews() {
        ivClose = findViewById(R.id.iv_close);
        ivCover = findViewById(R.id.iv_cover);
        titleEdit = findViewById(R.id.et_title);
        notiEdit = findViewById(R.id.et_noti);
        openRoomButton = findViewById(R.id.btn_open_room);
        titleView = findViewById(R.id.title);
    }


    /**
     * Runs launchCamera only once camera permission is granted; this code has no branch for a
     * denial.
     */
    PermissionActivity.PermissionCallback cameraPermissionCallback = new PermissionActivity.PermissionCallback() {
        @Override
        public void onPermissionGranted() {
            launchCamera();
        }
    };

    private void requestCameraPermission() {
        checkPermission(cameraPermissionCallback, R.string.ask_camera, Manifest.permission.CAMERA);
    }

    private void launchCamera() {
        // The millisecond timestamp gives each capture its own temp file name, and the parent
        // directory is created first so the camera has a place to write.
        File file = JXFileUtils.getTempFile(this, "picture_" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri uri = Uri.fromFile(file);
        CompressConfig config = new CompressConfig.Builder()
                .create();
        // Compression uses the builder's default settings; the flag passed here is false, while
        // the gallery path passes true.
        getTakePhoto().onEnableCompress(config, false);
        getTakePhoto().onPickFromCapture(uri);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_open_room:
                // The room itself is opened in recordAudioPermissionCallback, so nothing is sent
                // until microphone permission is granted.
                checkPermission(recordAudioPermissionCallback, R.string.ask_again, Manifest.permission.RECORD_AUDIO);
                break;
            case R.id.iv_cover:
                ActionMenuItem cameraItem = new ActionMenuItem("拍照上传", new ActionMenuItem.ActionCallback() {
                    @Override
                    public void onClick() {
                        requestCameraPermission();
                    }
                });
                ActionMenuItem galleryItem = new ActionMenuItem("本地相册", new ActionMenuItem.ActionCallback() {
                    @Override
                    public void onClick() {
                        CompressConfig config = new CompressConfig.Builder()
                                .create();
                        getTakePhoto().onEnableCompress(config, true);
                        getTakePhoto().onPickFromGallery();
                    }
                });
                List<ActionMenuItem> list = new ArrayList<>();
                list.add(cameraItem);
                list.add(galleryItem);
                // Shows the camera and gallery choices plus a cancel label; the result of either
                // choice comes back through takeSuccess, takeFail or takeCancel.
                getDialogManager().showActionMenuDialog(list, "取消", false);
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    /**
     * Shows a progress dialog, then sends the current uid, roomType, the trimmed-nowhere text of
     * both fields and coverUrl to openRoom.
     */
    PermissionActivity.PermissionCallback recordAudioPermissionCallback = new PermissionActivity.PermissionCallback() {
        @Override
        public void onPermissionGranted() {
            getDialogManager().showProgressDialog(OpenRoomActivity.this, "进入房间...");
            AvRoomModel.get().openRoom(AuthModel.get().getCurrentUid(),
                    roomType,
                    titleEdit.getText().toString(),
                    notiEdit.getText().toString(),
                    coverUrl,
                    null
            ).subscribe(new BiConsumer<RoomResult, Throwable>() {
                @Override
                public void accept(RoomResult roomResult, Throwable throwable) throws Exception {
                    handleOpenResult(roomResult, throwable);
                }

                public void handleOpenResult(RoomResult result, Throwable throwable) throws Exception {
                    // Order matters: a throwable is checked first, then success, then a failed
                    // result; a null result with no throwable falls through to a generic message.
                    if (throwable != null) {
                        showError(throwable.getMessage());
                    } else if (result != null && result.isSuccess()) {
                        enterRoomAndFinish(result.getData());
                    } else if (result != null && !result.isSuccess()) {
                        // 1500: the user's room is already open
                        if (result.getCode() == 1500) {
                            showRoomExistsDialog();
                        } else {
                            // Any failure code other than 1500 shows the server's error text and
                            // closes the progress dialog.
                            showError(result.getError());
                        }
                    } else {
                        showError("未知错误");
                    }
                }
            });
        }
    };

    private void showRoomExistsDialog() {
        // On OK, the room is entered by the current user's uid rather than by returned room data;
        // cancel does nothing, so the user stays on this form.
        getDialogManager().showOkCancelDialog("您的房间已开启，是否立即进入？", true, new ConfirmDialog.ConfirmListener2() {
            @Override
            public void onOk() {
                long uid = AuthModel.get().getCurrentUid();
                AVRoomActivity.startRoom(OpenRoomActivity.this, uid);
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Used by both the open and the upload paths so the toast and the closing of the progress
     * dialog always happen together.
     */
    private void showError(String message) {
        toast(message);
        getDialogManager().dismissDialog();
    }

    private void enterRoomAndFinish(RoomInfo roomInfo) {
        getDialogManager().dismissDialog();
        // The room is started from the uid in the returned RoomInfo, not from the current user id.
        final long uid = roomInfo.getUid();
        AVRoomActivity.startRoom(OpenRoomActivity.this, uid);
        finish();
    }

    @SuppressLint("CheckResult")
    @Override
    public void takeSuccess(TResult result) {
        // The compressed image path is uploaded; bindToLifecycle ties the subscription to this
        // activity so the result is not handled after its lifecycle ends.
        getDialogManager().showProgressDialog(this, "正在上传请稍后...");
        FileModel.get().uploadFile(result.getImage().getCompressPath())
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BiConsumer<String, Throwable>() {
                    @Override
                    public void accept(String url, Throwable throwable) throws Exception {
                        if (throwable != null) {
                            onUploadFail();
                        } else {
                            onUploadSuccess(url);
                        }
                    }
                });
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failed capture or pick only shows the library's message; no progress dialog is open at
        // this point, so there is none to close.
        toast(msg);
    }

    @Override
    public void takeCancel() {
    }

    public void onUploadSuccess(String url) {
        // coverUrl is set before the image is displayed, so a later open request uses the uploaded
        // cover.
        this.coverUrl = url;
        Log.d("OpenRoomActivity", "onUpload: 这是开房间的上传");
        ImageLoader.displayImageWithPlaceholder(this, this.coverUrl, ivCover, 0);
        getDialogManager().dismissDialog();
    }

    public void onUploadFail() {
        toast("上传失败");
        getDialogManager().dismissDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRoomInfo(RoomInfoEvent event) {
        RoomInfo roomInfo = event.getRoomInfo();
        getDialogManager().dismissDialog();
        titleEdit.setText(roomInfo.getTitle());
        notiEdit.setText(roomInfo.getRoomDesc());
        if (!StringUtil.isEmpty(roomInfo.getBackPic())) {
            coverUrl = roomInfo.getBackPic();
            ImageLoader.displayImage(this, coverUrl, ivCover);
        }
    }

}
