package com.dratavan.xchat_android_core.im.custom.bean;

/** A monster hunt attack (17/174); nothing reads its data. */
public class MonsterAttackAttachment extends CustomAttachment {

    public MonsterAttackAttachment() {
        super(17, 174);
    }
}
