package com.dratavan.xchat_android_core.withdraw.bean;

import java.io.Serializable;

/**
 * A withdrawal product: cashProdName for diamondNum diamonds; isSelected marks the one picked.
 */
public class WithdrwaListInfo implements Serializable {
    public int cashProdId;
    public String cashProdName;
    public double diamondNum;
    public boolean isSelected;

    public String getCashProdName() {
        return cashProdName;
    }
}
