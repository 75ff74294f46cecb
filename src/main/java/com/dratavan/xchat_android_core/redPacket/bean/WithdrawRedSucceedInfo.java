package com.dratavan.xchat_android_core.redPacket.bean;

import lombok.Data;

/**
 * The answer to a red-packet withdrawal: the amount left in the red packet.
 */
@Data
public class WithdrawRedSucceedInfo {
    private double packetNum;
}
