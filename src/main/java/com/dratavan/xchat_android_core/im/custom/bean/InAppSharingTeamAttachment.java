package com.dratavan.xchat_android_core.im.custom.bean;

/** A team shared in a private chat (22/223); nothing reads its data. */
public class InAppSharingTeamAttachment extends CustomAttachment {

    public InAppSharingTeamAttachment() {
        super(22, 223);
    }
}
