package com.dratavan.xchat_android_core.decoration.backgroud.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A room background a user owns or can buy: its picture and effect, price, days, and state.
 */
@Data
public class BgInfo implements Serializable {
    private long id;
    private String name;
    private String pic;
    private String icon;
    private String effect;
    private int price;
    private int renewPrice;
    private int originalPrice;
    private int days;
    private int expireDays;
    private int status;
    private int labelType;
    private String limitDesc;
    private String redirectLink;
    private int comeFrom;
    private boolean used;
    private boolean enable;
}
