package com.dratavan.xchat_android_core.redPacket.bean;

import lombok.Data;

/**
 * A recent red-packet withdrawal: who took it out and how much, for the marquee.
 */
@Data
public class RedDrawListInfo {
    private String nick;
    private int packetNum;
}
