package com.dratavan.xchat_android_core.redPacket.bean;

import lombok.Data;

/**
 * An amount the red packet can be withdrawn in; isSelected marks the one picked on the screen.
 */
@Data
public class WithdrawRedListInfo {
    private int packetId;
    private int packetNum;
    public transient boolean isSelected;
}
