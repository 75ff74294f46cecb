/*
 * View contract for a chat room member list: clear it, add a member by uid with a page index and a
 * more-available flag, update or remove one member, or show a whole list.
 */
package com.dratavan.haha.avroom.view;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dratavan.xchat_android_library.base.IMvpBaseView;

import java.util.List;

public interface ChatRoomMemberView extends IMvpBaseView{
    void clearMembers();

    void addMember(int pageIndex, String uid, boolean hasMore);

    void updateMember(ChatRoomMember chatRoomMember, boolean isRemove);

    void showMembers(List<ChatRoomMember> members);
}
