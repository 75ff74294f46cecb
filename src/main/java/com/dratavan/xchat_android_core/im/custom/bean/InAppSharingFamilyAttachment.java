package com.dratavan.xchat_android_core.im.custom.bean;

/** A family shared in a private chat (22/222); nothing reads its data. */
public class InAppSharingFamilyAttachment extends CustomAttachment {

    public InAppSharingFamilyAttachment() {
        super(22, 222);
    }
}
