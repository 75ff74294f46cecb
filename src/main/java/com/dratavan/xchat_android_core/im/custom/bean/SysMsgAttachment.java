package com.dratavan.xchat_android_core.im.custom.bean;

/** A system message (23/second); nothing reads its data. */
public class SysMsgAttachment extends CustomAttachment {

    public SysMsgAttachment(int second) {
        super(23, second);
    }
}
