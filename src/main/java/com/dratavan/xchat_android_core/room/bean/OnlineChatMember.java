package com.dratavan.xchat_android_core.room.bean;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

/** A row of the room's online list. */
public class OnlineChatMember {
    public ChatRoomMember chatRoomMember;
    public boolean isAdmin, isRoomOwer;

    public OnlineChatMember(ChatRoomMember chatRoomMember) {
        this.chatRoomMember = chatRoomMember;
    }
}
