package com.dratavan.xchat_android_core.pay.bean;

import java.io.Serializable;

/**
 * A charge product: money paid for prodName gold; isSelected marks the product picked on the
 * charge page.
 */
public class ChargeBean implements Serializable {

    public int chargeProdId;
    public String prodName;
    public String prodDesc;
    public int money;
    public int giftGoldNum;
    public String channel;
    public boolean isSelected;

    public int getChargeProdId() {
        return chargeProdId;
    }

    public String getProdName() {
        return prodName;
    }

    public int getMoney() {
        return money;
    }
}
