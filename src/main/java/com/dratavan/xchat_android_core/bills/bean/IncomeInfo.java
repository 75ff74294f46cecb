/*
 * Gson fills one income bill from a server page, and Lombok @Data generates the accessors, equals,
 * hashCode and toString.
 */
package com.dratavan.xchat_android_core.bills.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * A bill that brought diamonds or gold (gift received, chat, withdrawal).
 */
@Data
public class IncomeInfo {
    private long billId;
    private int type;
    private long uid;
    private String userNick;
    private String userAvatar;
    private long targetUid;
    private String targetNick;
    private String targetAvatar;
    private double diamondNum;
    private double goldNum;
    private double money;
    /**
     * Gson reads this from the key giftName or, failing that, from objName.
     */
    @SerializedName(value = "giftName", alternate = {"objName"})
    private String giftName;
    private String giftPic;
    private long recordTime;
}
