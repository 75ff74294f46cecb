package com.dratavan.xchat_android_core.withdraw.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's withdrawal state: diamonds held, the bound Alipay account, and whether a phone is
 * still to be bound.
 */
public class WithdrawInfo implements Serializable {
    public long uid;
    public double diamondNum;
    public Boolean isNotBoundPhone;
    @SerializedName(value = "alipayAccount", alternate = {"aliPayAccount"})
    public String alipayAccount;
    @SerializedName(value = "alipayAccountName", alternate = {"aliPayAccountName"})
    public String alipayAccountName;
}
