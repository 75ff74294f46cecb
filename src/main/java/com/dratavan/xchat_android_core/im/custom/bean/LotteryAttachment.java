package com.dratavan.xchat_android_core.im.custom.bean;

/** A lottery chance for the user (13); the message itself is the notice. */
public class LotteryAttachment extends CustomAttachment {

    public LotteryAttachment(int first, int second) {
        super(first, second);
    }
}
