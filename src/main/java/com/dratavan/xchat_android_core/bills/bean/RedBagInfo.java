package com.dratavan.xchat_android_core.bills.bean;

import lombok.Data;

/**
 * A red-packet bill.
 */
@Data
public class RedBagInfo {
    private String typeStr;
    private double packetNum;
    private long createTime;
}
