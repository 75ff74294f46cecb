/*
 * Carries only the error text given at construction, which cannot change afterwards.
 */
package com.dratavan.xchat_android_core.user.event;

public class RequestUserInfoUpdateErrorEvent {
    private final String error;

    public RequestUserInfoUpdateErrorEvent(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
