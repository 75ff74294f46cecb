package com.dratavan.xchat_android_core.magic.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A magic that can be cast on users in a room: its icon, name and gold price. On a user's magic
 * wall, amount is how many times it was cast on that user.
 */
@Data
public class MagicInfo implements Serializable {
    private int magicId;
    private String name;
    private String icon;
    private int price;
    private int magicType;
    private int amount;
}
