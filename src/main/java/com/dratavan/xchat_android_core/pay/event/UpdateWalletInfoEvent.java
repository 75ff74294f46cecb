package com.dratavan.xchat_android_core.pay.event;

/**
 * Posted when PayModel's current wallet has changed.
 */
public class UpdateWalletInfoEvent {
}
