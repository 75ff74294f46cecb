package com.dratavan.xchat_android_core.im.custom.bean;

/** A monster hunt result (17/173); nothing reads its data. */
public class MonsterHuntingResultAttachment extends CustomAttachment {

    public MonsterHuntingResultAttachment() {
        super(17, 173);
    }
}
