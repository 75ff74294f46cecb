package com.dratavan.xchat_android_core.auth.event;

/**
 * Asks the home screen to load for the current uid; the data says whether to force a refresh.
 */
public class GetCurrentUidEvent {
    private final Boolean data;

    public GetCurrentUidEvent(Boolean data) {
        this.data = data;
    }

    public Boolean getData() {
        return data;
    }
}
