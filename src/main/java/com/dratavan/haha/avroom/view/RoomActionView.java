/*
 * View contract for a room screen: typed messages, action dialog entries, loading and progress
 * states, errors, toasts, and showing or updating room info.
 */
package com.dratavan.haha.avroom.view;

import com.dratavan.xchat_android_core.redPacket.bean.ActionDialogInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_library.base.IMvpBaseView;

import java.util.List;

public interface RoomActionView extends IMvpBaseView {
    void showMessage(int type, String msg);
    void showActions(List<ActionDialogInfo> list);
    void hideLoading();
    void showLoading();
    void showProgress(int position);
    void dismissDialog();
    void showError(String error);
    void showToast(String message);
    void showRoomInfo(RoomInfo roomInfo);
    void updateRoomInfo(RoomInfo roomInfo);
}
