package com.dratavan.xchat_android_core.room.bean;

import lombok.Data;

/** The user's box keys (box/userkey, box/buykey). */
@Data
public class KeyInfo {
    private int keyNum;
    private int keyPrice;
    private int goldNum;
}
