/*
 * Carries the ExchangerInfo of a finished withdrawal as a typed event; the reference is fixed at
 * construction and is not checked for null.
 */
package com.dratavan.xchat_android_core.withdraw.event;

import com.dratavan.xchat_android_core.withdraw.bean.ExchangerInfo;

/**
 * Posted after a withdrawal with what it left.
 */
public class ExchangeInfoEvent {

    private final ExchangerInfo exchangerInfo;

    public ExchangeInfoEvent(ExchangerInfo exchangerInfo) {
        this.exchangerInfo = exchangerInfo;
    }

    public ExchangerInfo getExchangerInfo() {
        return exchangerInfo;
    }
}
