package com.dratavan.xchat_android_core.pay.bean;

/**
 * The server refused because the user has not passed real-name verification.
 */
public class NotRealNameYetException extends Exception {

    private final int code;

    public NotRealNameYetException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
