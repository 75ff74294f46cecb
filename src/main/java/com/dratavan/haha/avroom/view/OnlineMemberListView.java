/*
 * Online member view that can also append a batch of members.
 */
package com.dratavan.haha.avroom.view;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.List;

public interface OnlineMemberListView extends OnlineMemberView {
    void appendMembers(List<ChatRoomMember> members, int i);
}
