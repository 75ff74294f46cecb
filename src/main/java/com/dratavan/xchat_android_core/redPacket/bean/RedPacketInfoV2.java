package com.dratavan.xchat_android_core.redPacket.bean;

/**
 * Event: a new red packet came in for the user.
 */
public class RedPacketInfoV2 {
}
