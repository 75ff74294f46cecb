/*
 * View contract for a room's mic seats. It shows or hides a menu for a user at a seat position,
 * clears all seats, updates a seat from mic info or from a uid, and shows a member.
 */
package com.dratavan.haha.avroom.view;

import android.util.SparseArray;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dratavan.xchat_android_core.bean.RoomMicInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_library.base.IMvpBaseView;
import com.dratavan.xchat_android_library.widget.ViewItem;

import java.util.List;

public interface RoomMicView extends IMvpBaseView {
    void showMenu(List<ViewItem> list, String uid, int position);

    void hideMenu();

    void clearMics();

    /**
     * Returns the menu items for a seat position in a SparseArray, so the items are keyed by int.
     */
    SparseArray<ViewItem> buildMicItems(int position, ChatRoomMember chatRoomMember, RoomInfo roomInfo);

    void updateMicInfo(RoomMicInfo mic, int position, long myUid);

    void updateMic(int position, String uid, boolean myUid, RoomInfo roomInfo);

    void showMember(ChatRoomMember chatRoomMember);
}
