/*
 * Member action view that can also clear or show a whole member list.
 */
package com.dratavan.haha.avroom.view;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.List;

public interface MemberListView extends MemberActionView {
    void clearList();

    void showList(List<ChatRoomMember> members);
}
