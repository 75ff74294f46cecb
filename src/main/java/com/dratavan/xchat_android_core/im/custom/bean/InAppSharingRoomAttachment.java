package com.dratavan.xchat_android_core.im.custom.bean;

/** A room shared in a private chat (22/221); nothing reads its data. */
public class InAppSharingRoomAttachment extends CustomAttachment {

    public InAppSharingRoomAttachment() {
        super(22, 221);
    }
}
