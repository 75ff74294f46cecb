package com.dratavan.xchat_android_core.im.custom.bean;

/** An auction notice (1); nothing reads its data. */
public class AuctionAttachment extends CustomAttachment {

    public AuctionAttachment(int first, int second) {
        super(first, second);
    }
}
