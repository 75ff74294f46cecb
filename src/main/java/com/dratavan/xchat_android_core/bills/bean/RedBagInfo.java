/*
 * Gson fills one red-packet bill, and @Data generates the accessors.
 */
package com.dratavan.xchat_android_core.bills.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * A red-packet bill.
 */
@Data
public class RedBagInfo {
    /**
     * typeStr and createTime each also accept an alternate key, objName and recordTime, the names
     * the other bill types use.
     */
    @SerializedName(value = "typeStr", alternate = {"objName"})
    private String typeStr;
    private double packetNum;
    @SerializedName(value = "createTime", alternate = {"recordTime"})
    private long createTime;
}
