// Stand-in for the IM SDK (not served): written from the app's call sites; the work is done in process by standin.im.ImHub.
package com.netease.nimlib.sdk.chatroom.constant;

/** NORMAL: fixed members (creator, admins, normal members) on line or off; ONLINE_NORMAL: those on line; GUEST: guests on line. */
public enum MemberQueryType {
    NORMAL, ONLINE_NORMAL, GUEST
}
