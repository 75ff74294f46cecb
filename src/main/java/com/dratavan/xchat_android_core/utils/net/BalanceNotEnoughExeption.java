package com.dratavan.xchat_android_core.utils.net;

/**
 * The server refused a purchase because the gold balance is too low (code 2103).
 */
public class BalanceNotEnoughExeption extends Exception {

    public BalanceNotEnoughExeption(String message) {
        super(message);
    }
}
