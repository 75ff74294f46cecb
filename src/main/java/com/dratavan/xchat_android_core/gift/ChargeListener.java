package com.dratavan.xchat_android_core.gift;

/**
 * Told when a gift could not be sent because the sender's gold is not enough.
 */
public interface ChargeListener {
    void onNeedCharge();
}
