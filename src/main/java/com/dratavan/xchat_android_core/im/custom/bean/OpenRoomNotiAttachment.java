package com.dratavan.xchat_android_core.im.custom.bean;

/** A followed user opened a room (6); the message itself is the notice. */
public class OpenRoomNotiAttachment extends CustomAttachment {

    public OpenRoomNotiAttachment(int first, int second) {
        super(first, second);
    }
}
