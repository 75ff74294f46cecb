/*
 * Holds one user's uid with gold and diamond balances as doubles. Serializable, so Java
 * serialization carries all three public fields.
 */
package com.dratavan.xchat_android_core.pay.bean;

import java.io.Serializable;

/**
 * The user's purse: gold to spend, diamonds received.
 */
public class WalletInfo implements Serializable {

    /**
     * uid has a getter but no setter, so it is set only by direct field access or by
     * deserialization.
     */
    public long uid;
    public double goldNum;
    public double diamondNum;

    public long getUid() {
        return uid;
    }

    public double getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(double goldNum) {
        this.goldNum = goldNum;
    }

    public double getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(double diamondNum) {
        this.diamondNum = diamondNum;
    }
}
