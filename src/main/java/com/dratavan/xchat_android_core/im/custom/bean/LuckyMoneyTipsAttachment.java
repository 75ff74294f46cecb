package com.dratavan.xchat_android_core.im.custom.bean;

/** A lucky money sent (21/212); nothing reads its data. */
public class LuckyMoneyTipsAttachment extends CustomAttachment {

    public LuckyMoneyTipsAttachment() {
        super(21, 212);
    }
}
