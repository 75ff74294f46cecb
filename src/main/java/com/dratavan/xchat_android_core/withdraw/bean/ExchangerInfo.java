package com.dratavan.xchat_android_core.withdraw.bean;

import java.io.Serializable;

/**
 * The result of a withdrawal: the diamonds left.
 */
public class ExchangerInfo implements Serializable {
    public long uid;
    public double diamondNum;
}
