package com.dratavan.haha.avroom.presenter;

import android.os.Handler;
import android.os.Looper;

import com.dratavan.haha.avroom.view.RoomActionView;
import com.dratavan.haha.base.BaseMvpPresenter;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.redPacket.bean.ActionDialogInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_library.net.rxnet.callback.CallBack;
import com.netease.nimlib.sdk.ResponseCode;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * The room screen's presenter: reads a room's info, enters it (backend, IM chat room, seats, voice)
 * and leaves it; the owner leaving closes the room on the backend.
 */
public class AvRoomPresenter extends BaseMvpPresenter<RoomActionView> {
    /** enterRoom role types: the room's owner, or a visitor. */
    private static final int ROLE_OWNER = 1;
    private static final int ROLE_AUDIENCE = 2;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void requestRoomInfo(String roomUid) {
        disposables.add(AvRoomModel.get().requestRoomInfo(roomUid).subscribe(
                roomInfo -> { if (getMvpView() != null) getMvpView().updateRoomInfo(roomInfo); },
                e -> { if (getMvpView() != null) getMvpView().showError(e.getMessage()); }));
    }

    public void enterRoom(RoomInfo roomInfo) {
        int role = roomInfo.getUid() == AuthModel.get().getCurrentUid() ? ROLE_OWNER : ROLE_AUDIENCE;
        disposables.add(AvRoomModel.get().enterRoom(roomInfo.getUid(), role).subscribe(
                data -> { if (getMvpView() != null) getMvpView().dismissDialog(); },
                e -> {
                    AvRoomDataManager.get().release();
                    if (getMvpView() == null) return;
                    // Refused as one on the room's blacklist: the screen's own blacklist message.
                    if (e instanceof AvRoomModel.EnterRoomException
                            && ((AvRoomModel.EnterRoomException) e).code == ResponseCode.RES_CHATROOM_BLACKLIST) {
                        getMvpView().hideLoading();
                    } else {
                        getMvpView().showError(e.getMessage());
                    }
                }));
    }

    /** The screen is built once the room is entered; its fragments, committed on the next main-loop turn, then hear ENTER_ROOM. */
    public void onRoomInitialized() {
        new Handler(Looper.getMainLooper()).post(() -> IMNetEaseManager.get().getChatRoomEventObservable()
                .onNext(new RoomEvent().setEvent(RoomEvent.ENTER_ROOM).setAccount(String.valueOf(AuthModel.get().getCurrentUid()))));
    }

    /** The room's activity entries for platform, handed to the screen. */
    public void requestActionDialogs(int platform) {
        AvRoomModel.get().getActionDialog(platform, new CallBack<List<ActionDialogInfo>>() {
            @Override
            public void onSuccess(List<ActionDialogInfo> data) {
                if (getMvpView() != null) getMvpView().showActions(data);
            }

            @Override
            public void onFail(int code, String error) {
            }
        });
    }

    public void exitRoom() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        boolean owner = roomInfo != null && roomInfo.getUid() == AuthModel.get().getCurrentUid();
        CallBack<String> ignore = new CallBack<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFail(int code, String error) {
            }
        };
        AvRoomModel.get().exitRoom(ignore);
        if (owner) {
            AvRoomModel.get().quitRoomForOurService(ignore);
        }
    }

    @Override
    public void onDestroyPresenter() {
        disposables.clear();
        super.onDestroyPresenter();
    }
}
