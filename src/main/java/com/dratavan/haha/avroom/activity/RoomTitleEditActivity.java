/*
 * Screen that edits a room's title and description and returns the updated room to the caller. The
 * current values come in through the "title" and "desc" extras, and the live counters show their
 * lengths. The title-bar finish action trims both and calls submitTitle. That method sends them
 * through RoomSettingModel as owner or admin, with the other fields taken from AvRoomDataManager's
 * current room. The activity is the BiConsumer for the request. On error it shows a toast. On
 * success it returns the RoomInfo under "room_info" with RESULT_OK and finishes.
 */
package com.dratavan.haha.avroom.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseBindingActivity;
import com.dratavan.haha.base.TitleBar;
import com.dratavan.haha.binding.TitleDescEditBaseBinding;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.RoomSettingModel;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;

@ActLayoutRes(R.layout.activity_room_title_edit)
public class RoomTitleEditActivity extends BaseBindingActivity<TitleDescEditBaseBinding> implements BiConsumer<RoomInfo,Throwable> {

    /**
     * Holds the request subscriptions and is disposed in onDestroy, so accept is not called after
     * the screen is gone.
     */
    private CompositeDisposable disposables;

    private ConfirmDialog loadingDialog;

    /**
     * Started for result with request code 9999. The caller gets the updated room from the
     * "room_info" extra set in accept.
     */
    public static void start(Activity activity,String roomTitle,String roomDesc){
        Intent intent = new Intent(activity,RoomTitleEditActivity.class);
        intent.putExtra("title",roomTitle);
        intent.putExtra("desc",roomDesc);
        activity.startActivityForResult(intent, 9999);
    }

    @Override
    protected void init() {
        initTitleBar(getResources().getString(R.string.title_room_title_edit));

        mBinding.setClickListener(this);

        mBinding.titleEdit.addTextChangedListener(titleWatcher);
        mBinding.descEdit.addTextChangedListener(descWatcher);

        Intent intent = getIntent();
        String roomTitle = intent.getStringExtra("title");
        String roomDesc = intent.getStringExtra("desc");

        mBinding.titleEdit.setText(roomTitle);
        mBinding.descEdit.setText(roomDesc);

        disposables = new CompositeDisposable();
        loadingDialog = new ConfirmDialog(this);

        mBinding.titleBar.setActionTextColor(getResources().getColor(R.color.colorAccent));
        // Both fields are trimmed before submitting, so a title made only of spaces counts as
        // empty.
        mBinding.titleBar.addAction(new TitleBar.TextAction(getResources().getString(R.string.label_finish)){
            @Override
            public void performAction(View view) {
                String title = mBinding.titleEdit.getText().toString().trim();
                String desc = mBinding.descEdit.getText().toString().trim();
                submitTitle(title,desc);
            }
        });
    }

    private TextWatcher titleWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only displays the length, for example "hello" shows "5/15". Nothing here stops
            // longer input.
            mBinding.titleCount.setText(s.length()+"/15");
        }
    };

    private TextWatcher descWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same as the title counter, against 300.
            mBinding.descCount.setText(s.length()+"/300");
        }
    };

    /**
     * Rejects an empty title with a toast. A null description is sent as "".
     */
    private void submitTitle(String title,String desc){
        if(TextUtils.isEmpty(title)){
            Toast.makeText(this, "主题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if(desc == null)
            desc = "";

        // Without a current room the call returns silently and no dialog is shown.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;

        if(roomInfo == null)
            return;

        RoomSettingModel model = new RoomSettingModel();

        // The logged-in user's uid and ticket go with either request.
        long uid = AuthModel.get().getCurrentUid();
        String ticket = AuthModel.get().getTicket();

        // Owner and admin use different endpoints, and the admin one also takes the room uid. A
        // user who is neither sends nothing.
        if (AvRoomDataManager.get().isRoomOwner()) {
            //房主调用接口
            loadingDialog.showProgressDialog(this);
            // Password, tag, tagId, gift effect and audio quality are copied unchanged from the
            // current room, so only the title and description change.
            Disposable disposable = model.updateRoomInfo(roomInfo.title,title,desc,roomInfo.roomPwd,
                    roomInfo.getRoomTag(),roomInfo.tagId,uid,ticket,
                    roomInfo.isHasAnimationEffect(),roomInfo.getAudioQuality()).subscribe(this);
            disposables.add(disposable);
        } else if (AvRoomDataManager.get().isRoomAdmin()) {
            //管理员调用接口
            loadingDialog.showProgressDialog(this);
            Disposable disposable = model.updateByAdmin(roomInfo.getUid(),roomInfo.title,title,desc,roomInfo.roomPwd,
                    roomInfo.getRoomTag(),roomInfo.tagId,uid,ticket,roomInfo.isHasAnimationEffect(),roomInfo.getAudioQuality()).subscribe(this);
            disposables.add(disposable);
        }

    }

    @Override
    public void onClick(View view){
        super.onClick(view);
    }

    @Override
    public void accept(RoomInfo roomInfo, Throwable throwable) throws Exception {
        loadingDialog.dismissDialog();
        if(throwable != null){
            Toast.makeText(this,"设置失败",Toast.LENGTH_SHORT).show();
        }else {
            Intent intent = new Intent();
            Bundle bundleToActivity = new Bundle();
            bundleToActivity.putSerializable("room_info", roomInfo);
            intent.putExtras(bundleToActivity);
            setResult(RESULT_OK, intent);

            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also dismisses the loading dialog in case the screen closes while a request is still
        // pending.
        loadingDialog.dismissDialog();
        disposables.dispose();
    }

}
