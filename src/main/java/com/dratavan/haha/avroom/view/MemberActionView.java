/*
 * View contract for member actions: report an error by code and message, and remove one member
 * from the display.
 */
package com.dratavan.haha.avroom.view;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dratavan.xchat_android_library.base.IMvpBaseView;

public interface MemberActionView extends IMvpBaseView {
    void showError(int errCode, String errMsg);

    void removeMember(ChatRoomMember chatRoomMember);
}
