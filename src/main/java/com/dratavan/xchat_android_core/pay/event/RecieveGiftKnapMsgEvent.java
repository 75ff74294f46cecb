package com.dratavan.xchat_android_core.pay.event;

/**
 * Posted when gifts from the knapsack were sent: data is how many.
 */
public class RecieveGiftKnapMsgEvent {

    private final int data;

    public RecieveGiftKnapMsgEvent(int data) {
        this.data = data;
    }

    public int getData() {
        return data;
    }
}
