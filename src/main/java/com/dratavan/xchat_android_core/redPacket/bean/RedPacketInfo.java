package com.dratavan.xchat_android_core.redPacket.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A user's red packet: its name, the amount held, the invited sign-ups and the charge bonus.
 */
@Data
public class RedPacketInfo implements Serializable {
    private String packetName;
    private double packetNum;
    private int registerCout;
    private double chargeBonus;
}
