/*
 * Carries only the error text given at construction, which cannot change afterwards.
 */
package com.dratavan.xchat_android_core.user.event;

public class CurrentUserInfoCompleteFailEvent {
    private final String error;

    public CurrentUserInfoCompleteFailEvent(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
