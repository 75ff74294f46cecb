package com.dratavan.xchat_android_core.im.custom.bean;

/** The user's level went up (24); the message itself is the notice. */
public class LevelUpAttachment extends CustomAttachment {

    public LevelUpAttachment(int first, int second) {
        super(first, second);
    }
}
