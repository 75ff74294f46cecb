/*
 * Room settings screen that loads a room passed in through the intent, lets the owner or an admin
 * edit its name, password, tag and gift-effect switch, and saves them through
 * RoomSettingPresenter. onCreate fills the views from the passed RoomInfo and then asks the
 * presenter for the tab list and fresh room info. The answers come back through showTabs,
 * showRoomInfo, showMessage and showError. Saving sends only a changed title or tag, with null for
 * unchanged ones. The password is kept in roomPwd in its DES+Base64 form while tvPwd shows plain
 * text. The screen is registered on EventBus from onCreate until onDestroy and closes on a
 * kick-out or on room event 2.
 */
package com.dratavan.haha.avroom.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.donkingliang.labels.LabelsView;
import com.dratavan.haha.R;
import com.dratavan.haha.avroom.presenter.RoomSettingPresenter;
import com.dratavan.haha.avroom.view.RoomSettingView;
import com.dratavan.haha.avroom.widget.RoomEditDialog;
import com.dratavan.haha.base.BaseMvpActivity;
import com.dratavan.haha.binding.ActivityRoomSettingBinding;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.dratavan.xchat_android_core.auth.event.KickOutEvent;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomSettingTabInfo;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;
import com.dratavan.xchat_android_library.utils.ListUtils;
import com.dratavan.xchat_android_library.utils.codec.DESUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p> 房间设置 </p>
 *
 */
@CreatePresenter(RoomSettingPresenter.class)
public class RoomSettingActivity extends BaseMvpActivity<RoomSettingView, RoomSettingPresenter> implements View
        .OnClickListener, LabelsView.OnLabelClickListener, RoomSettingView, RoomEditDialog.EditCallback {

    /**
     * Room as passed to start(); saveRoomSettings compares title and tag against it, and it also
     * supplies the audio quality sent on save.
     */
    private RoomInfo roomInfo;
    private List<String> tagNames;
    private String roomTag;

    private ActivityRoomSettingBinding binding;

    /**
     * Always the encoded form, taken from RoomInfo or produced in onPasswordEdited.
     * saveRoomSettings resets it to "" when the switch is off.
     */
    private String roomPwd;

    /**
     * Null until a label is clicked while tabs exist; when null, saving keeps the room's existing
     * tagId.
     */
    private RoomSettingTabInfo selectedTab;
    /**
     * Snapshot of AvRoomDataManager's current room, taken in saveRoomSettings and read again in
     * showRoomInfo, so it is set only after a save has been attempted.
     */
    private RoomInfo currentRoomInfo;

    private List<RoomSettingTabInfo> tabInfos;//房间分类


    /**
     * Stores the room under "roomInfo", the key onCreate reads back.
     */
    public static void start(Context context, RoomInfo roomInfo) {
        Intent intent = new Intent(context, RoomSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("roomInfo", roomInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_room_setting);
        initTitleBar(getString(R.string.room_setting));
        // The extras must carry "roomInfo", since requestRoomInfo below dereferences it.
        roomInfo = getIntent().getExtras().getParcelable("roomInfo");
        initViews();
        getMvpPresenter().requestTabList();
        getMvpPresenter().requestRoomInfo(roomInfo.getUid());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    private void initViews() {
        binding.setClickListener(this);
        binding.labelsView.setOnLabelClickListener(this);
        if (roomInfo != null) {
            binding.roomName.setText(roomInfo.getTitle());
            roomTag = roomInfo.getRoomTag();

            roomPwd = roomInfo.getRoomPwd();
            binding.visibleSwitch.setChecked(!TextUtils.isEmpty(roomInfo.getRoomPwd()));

            binding.switchGiftEffect.setChecked(roomInfo.isHasAnimationEffect());

            // Decrypts the stored password for display only. If decryption throws, the section is
            // still shown but tvPwd keeps its previous text.
            if (!TextUtils.isEmpty(roomInfo.getRoomPwd())) {
                setPwdVisible(true);
                try {
                    String des = DESUtils.DESAndBase64Decrypt(roomInfo.getRoomPwd());
                    binding.tvPwd.setText(des);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Normalized to "" so that roomTag.equals in saveRoomSettings cannot hit a null.
        if (roomTag == null) {
            roomTag = "";
        }
        // Reacts only to switching the effect off. Cancel turns the switch back on, and that
        // re-fires this listener with isChecked true, which does nothing, so no loop occurs.
        binding.switchGiftEffect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                getDialogManager().showOkCancelDialog("提示", new SpannableString("关闭后将看不到礼物特效，运作更加流畅，是否确认关闭礼物特效"), "确定", "取消", new ConfirmDialog.ConfirmListener2() {
                    @Override
                    public void onCancel() {
                        binding.switchGiftEffect.setChecked(true);
                    }

                    @Override
                    public void onOk() {
                        binding.switchGiftEffect.setChecked(false);
                    }
                });
            }
        });
    }

    private void saveRoomSettings() {
        // Title and tag become null when unchanged. For example, tag "A" against room tag "A"
        // gives null, while "B" gives "B".
        boolean isTitleChanged = !binding.roomName.getText().toString().equals(roomInfo.getTitle());
        String title = isTitleChanged ? binding.roomName.getText().toString() : null;
        String tag = !roomTag.equals(roomInfo.getRoomTag()) ? roomTag : null;
        // An unchecked switch means the password is cleared, even if one was typed earlier.
        if (!binding.visibleSwitch.isChecked()) {
            roomPwd = "";
        }

        currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (currentRoomInfo == null) {
            return;
        }

        // The no-change check compares the password and gift effect with the live room from
        // AvRoomDataManager, not with the room passed in.
        if (title == null
                && roomPwd.equals(currentRoomInfo.getRoomPwd())
                && tag == null
                && binding.switchGiftEffect.isChecked() == currentRoomInfo.isHasAnimationEffect()) {
            toast("暂无更改");
            return;
        }

        // Dismissed by showRoomInfo or showMessage when the presenter answers.
        getDialogManager().showProgressDialog(this, "请稍后...");
        //如果没选中tab默认使用房间原有的tab
        int tabId = currentRoomInfo.tagId;

        if (selectedTab != null) {
            tabId = selectedTab.getId();
        }

        // A user who is neither owner nor admin sends nothing.
        if (AvRoomDataManager.get().isRoomOwner()) {
            //房主调用接口
            getMvpPresenter().updateRoomInfo(title, currentRoomInfo.getRoomDesc(), currentRoomInfo.getIntroduction(), roomPwd,
                    tag, tabId, binding.switchGiftEffect.isChecked(), roomInfo.getAudioQuality());
        } else if (AvRoomDataManager.get().isRoomAdmin()) {
            //管理员调用接口
            getMvpPresenter().updateByAdmin(currentRoomInfo.getUid(), title, currentRoomInfo.getRoomDesc(), currentRoomInfo.getIntroduction(), roomPwd,
                    tag, tabId, binding.switchGiftEffect.isChecked(), roomInfo.getAudioQuality());
        }
    }

    @Override
    public void onLabelClick(View label, String data, int position) {
        // position indexes tabInfos because showTabs builds the labels in the same order.
        if (!ListUtils.isListEmpty(tabInfos)) {
            selectedTab = tabInfos.get(position);
        }
        roomTag = data;
        binding.labelsView.setSelects(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.name_edit:
                //编辑房间名
                RoomEditDialog editDialog = new RoomEditDialog(this, "房间名编辑");
                editDialog.setEditCallback(this);
                editDialog.show();

                break;
            case R.id.rl_pwd:
            case R.id.tv_pwd:
                //编辑房间密码
                RoomEditDialog pwdEditDialog = new RoomEditDialog(this, "房间密码", binding.tvPwd.getText().toString());
                pwdEditDialog.setEditCallback(this);
                pwdEditDialog.show();

                break;
            case R.id.switch_pwd:
                // The check state here is already the toggled one. Turning it on opens the
                // password dialog and sets the switch back off until onPasswordEdited confirms a
                // password. Turning it off only hides the section, and the clearing happens at
                // save.
                if (binding.visibleSwitch.isChecked()) {
                    RoomEditDialog roomEditDialog = new RoomEditDialog(this, "房间密码");
                    roomEditDialog.setEditCallback(this);
                    roomEditDialog.show();
                    binding.visibleSwitch.setChecked(false);
                } else {
                    setPwdVisible(false);
                }
                break;
            case R.id.black_layout:
                RoomBlackListActivity.start(this);
                break;
            case R.id.tv_save:
                saveRoomSettings();
                break;
        }
    }

    @Override
    public void showTabs(List<RoomSettingTabInfo> tabInfos) {
        this.tabInfos = tabInfos;
        if (ListUtils.isListEmpty(tabInfos)) {
            binding.tagLayout.setVisibility(View.GONE);
            return;
        }

        binding.tagLayout.setVisibility(View.VISIBLE);
        tagNames = new ArrayList<>();
        for (RoomSettingTabInfo tab : tabInfos) {
            tagNames.add(tab.getName());
        }

        binding.labelsView.setLabels((ArrayList<String>) tagNames);

        if (roomInfo != null && !TextUtils.isEmpty(roomInfo.getRoomTag()) && tagNames.contains(roomInfo.getRoomTag())) {
            binding.labelsView.setSelects(tagNames.indexOf(roomInfo.getRoomTag()));
        }
    }

    @Override
    public void updateRoomInfo(RoomInfo roomInfo) {
    }

    @Override
    public void showError(String error) {
        toast(error);
    }

    @Override
    public void showRoomInfo(RoomInfo roomInfo) {
        // A gift-effect change that leaves the returned room with effects off is reported to the
        // presenter before the screen closes.
        if (binding.switchGiftEffect.isChecked() != currentRoomInfo.isHasAnimationEffect()) {
            if (!roomInfo.isHasAnimationEffect()) {
                getMvpPresenter().notifyGiftEffectClosed(roomInfo);
            }
        }
        getDialogManager().dismissDialog();
        finish();
    }

    @Override
    public void showMessage(String message) {
        getDialogManager().dismissDialog();
        toast(message);
    }

    @Override
    public void onTopicEdited(String topic) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickedOut(KickOutEvent kickOutEvent) {
        finish();
    }

    @Override
    protected void onReceiveChatRoomEvent(RoomEvent roomEvent) {
        super.onReceiveChatRoomEvent(roomEvent);
        // Room event 2 closes the settings screen.
        if (roomEvent.getEvent() == 2) {
            finish();
        }
    }

    @Override
    public void onRoomNameEdited(String content) {
        //房间名编辑回调
        binding.roomName.setText(content);
    }

    @Override
    public void onPasswordEdited(String roomPwd) {
        // Keeps the encoded form for saving but shows the plain text, and turns the switch and
        // section on.
        this.roomPwd = DESUtils.DESAndBase64(roomPwd);
        binding.tvPwd.setText(roomPwd);
        binding.visibleSwitch.setChecked(true);
        setPwdVisible(true);
    }

    /**
     * The password row and its divider are always shown or hidden together.
     */
    private void setPwdVisible(boolean show) {
        binding.pwdLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.pwdDivider.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
