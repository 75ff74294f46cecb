/*
 * View contract for room settings: show or update room info, show the settings tabs, and show
 * messages or errors as plain strings.
 */
package com.dratavan.haha.avroom.view;

import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomSettingTabInfo;
import com.dratavan.xchat_android_library.base.IMvpBaseView;

import java.util.List;

public interface RoomSettingView extends IMvpBaseView {

    void showRoomInfo(RoomInfo roomInfo);

    void updateRoomInfo(RoomInfo roomInfo);

    void showTabs(List<RoomSettingTabInfo> roomSettingTabInfos);

    void showMessage(String message);

    void showError(String message);
}
