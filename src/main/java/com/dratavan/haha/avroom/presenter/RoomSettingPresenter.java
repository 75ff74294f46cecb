/*
 * Loads the room tag list and a room's record for the settings screen, and saves edits either as
 * the owner or as a manager of another user's room. Both save paths build a Single in
 * RoomSettingModel with the current user's uid and ticket and hand it to onSaved. On failure
 * onSaved shows a message; on success it passes the room to applyRoomInfo and then to the view.
 * Every call to the view is guarded by a getMvpView() check, since a reply can arrive after the
 * view is detached.
 */
package com.dratavan.haha.avroom.presenter;

import com.dratavan.haha.avroom.view.RoomSettingView;
import com.dratavan.haha.base.BaseMvpPresenter;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomSettingTabInfo;
import com.dratavan.xchat_android_core.room.model.RoomSettingModel;
import com.dratavan.xchat_android_library.net.rxnet.callback.CallBack;
import com.dratavan.xchat_android_library.utils.DeviceUuidFactory;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

import io.reactivex.Single;

/**
 * Room settings: the room tags, the room's record, and saving a change as the owner (room/update)
 * or as a manager (room/updateByAdmin). A saved room becomes the current room's info and the room
 * screens are told (ROOM_INFO_UPDATE).
 */
public class RoomSettingPresenter extends BaseMvpPresenter<RoomSettingView> {

    /**
     * One model per presenter; each of the four requests here goes through it.
     */
    private final RoomSettingModel model = new RoomSettingModel();

    public void requestTabList() {
        // The tag request is keyed by this device's id. The subscriber gets either the tabs or a
        // throwable, does nothing once the view is detached, and shows a throwable's message as an
        // error.
        model.requestTagAll(DeviceUuidFactory.getDeviceId(BasicConfig.INSTANCE.getAppContext()))
                .subscribe((tabs, throwable) -> {
                    if (getMvpView() == null) {
                        return;
                    }
                    if (throwable != null) {
                        getMvpView().showError(throwable.getMessage());
                    } else {
                        getMvpView().showTabs(tabs);
                    }
                });
    }

    public void requestRoomInfo(long uid) {
        model.requestRoomInfoFromService(String.valueOf(uid), new CallBack<RoomInfo>() {
            @Override
            public void onSuccess(RoomInfo data) {
                // A success with null data is ignored rather than shown.
                if (getMvpView() != null && data != null) {
                    getMvpView().updateRoomInfo(data);
                }
            }

            @Override
            public void onFail(int code, String error) {
                if (getMvpView() != null) {
                    getMvpView().showError(error);
                }
            }
        });
    }

    /** The owner saves the room (a null title or tag leaves it as it is). */
    public void updateRoomInfo(String title, String roomDesc, String introduction, String roomPwd, String roomTag,
                               int tagId, boolean hasAnimationEffect, int audioQuality) {
        AuthModel auth = AuthModel.get();
        // The current user's uid and ticket are read at call time and sent along with the edit.
        onSaved(model.updateRoomInfo(title, roomDesc, introduction, roomPwd, roomTag, tagId, auth.getCurrentUid(),
                auth.getTicket(), hasAnimationEffect, audioQuality));
    }

    /** A manager saves the room of roomUid. */
    public void updateByAdmin(long roomUid, String title, String roomDesc, String introduction, String roomPwd, String roomTag,
                              int tagId, boolean hasAnimationEffect, int audioQuality) {
        AuthModel auth = AuthModel.get();
        onSaved(model.updateByAdmin(roomUid, title, roomDesc, introduction, roomPwd, roomTag, tagId, auth.getCurrentUid(),
                auth.getTicket(), hasAnimationEffect, audioQuality));
    }

    private void onSaved(Single<RoomInfo> save) {
        // A failure goes to showMessage, not showError, and skips the update. applyRoomInfo runs
        // before the view check, so the current room's record is updated even when the settings
        // screen has already closed.
        save.subscribe((roomInfo, throwable) -> {
            if (throwable != null) {
                if (getMvpView() != null) {
                    getMvpView().showMessage(throwable.getMessage());
                }
                return;
            }
            applyRoomInfo(roomInfo);
            if (getMvpView() != null) {
                getMvpView().showRoomInfo(roomInfo);
            }
        });
    }

    /** Makes roomInfo the current room's info when it is that room's, and refreshes the room screens. */
    public void applyRoomInfo(RoomInfo roomInfo) {
        RoomInfo current = AvRoomDataManager.get().mCurrentRoomInfo;
        // Only a save of the room the user is in replaces it. With a current room of uid 100, a
        // saved room of uid 100 is applied, while a manager's save of room 200 changes nothing
        // here.
        if (roomInfo == null || current == null || current.getUid() != roomInfo.getUid()) {
            return;
        }
        AvRoomDataManager.get().mCurrentRoomInfo = roomInfo;
        // The event is sent after the assignment, so listeners that read mCurrentRoomInfo see the
        // saved room.
        IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.ROOM_INFO_UPDATE));
    }

    /** Adds the "gift effects closed" tip to the room's messages. */
    public void notifyGiftEffectClosed(RoomInfo roomInfo) {
        // The tip is added only when the room has effects turned off; a null room adds nothing.
        if (roomInfo == null || roomInfo.isHasAnimationEffect()) {
            return;
        }
        // The same text serves as both the tip and its content before the message goes to
        // addCloseScreenMessages.
        ChatRoomMessage message = ChatRoomMessageBuilder.createTipMessage("礼物特效");
        message.setContent("礼物特效");
        IMNetEaseManager.get().addCloseScreenMessages(message);
    }
}
