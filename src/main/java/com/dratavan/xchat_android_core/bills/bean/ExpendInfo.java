package com.dratavan.xchat_android_core.bills.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * A bill that spent or brought gold (gift sent, charge, key, car, head wear).
 */
@Data
public class ExpendInfo {
    private long billId;
    private int type;
    private long uid;
    private long targetUid;
    private String targetNick;
    private int goldNum;
    @SerializedName(value = "giftName", alternate = {"objName"})
    private String giftName;
    private String giftPic;
    private String showStr;
    private double balance;
    private long recordTime;
}
