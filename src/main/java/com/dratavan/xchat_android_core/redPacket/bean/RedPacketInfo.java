package com.dratavan.xchat_android_core.redPacket.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A user's red packet: its name, the amount in it, and the invite figures shown beside it.
 */
@Data
public class RedPacketInfo implements Serializable {
    private String packetName;
    private double packetNum;
    private double chargeBonus;
    private int registerCout;
}
