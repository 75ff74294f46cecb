package com.dratavan.xchat_android_core.im.custom.bean;

/** A lucky-money pick-up in a private chat (21/211); nothing reads its data. */
public class LuckyMoneyAttachment extends CustomAttachment {

    public LuckyMoneyAttachment() {
        super(21, 211);
    }
}
