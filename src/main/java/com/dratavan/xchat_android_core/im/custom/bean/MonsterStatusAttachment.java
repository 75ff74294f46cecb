package com.dratavan.xchat_android_core.im.custom.bean;

/** A monster's state (17/second); nothing reads its data. */
public class MonsterStatusAttachment extends CustomAttachment {

    public MonsterStatusAttachment(int second) {
        super(17, second);
    }
}
