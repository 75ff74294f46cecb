// Stand-in for the IM SDK (not served): written from the app's call sites; the work is done in process by standin.im.ImHub.
package com.netease.nimlib.sdk.msg.constant;

/** Kinds of chat-room notification messages. */
public enum NotificationType {
    undefined, ChatRoomMemberIn, ChatRoomMemberExit, ChatRoomMemberBlackAdd, ChatRoomMemberBlackRemove,
    ChatRoomManagerAdd, ChatRoomManagerRemove, ChatRoomMemberKicked, ChatRoomQueueChange, ChatRoomInfoUpdated, ChatRoomClose
}
