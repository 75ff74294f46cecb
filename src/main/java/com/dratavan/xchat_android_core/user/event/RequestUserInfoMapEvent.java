package com.dratavan.xchat_android_core.user.event;

import com.dratavan.xchat_android_core.user.bean.UserInfo;

import java.util.LinkedHashMap;

/**
 * The users asked for by uid list, by uid, in the asked order.
 */
public class RequestUserInfoMapEvent {
    private final LinkedHashMap<Long, UserInfo> data;

    public RequestUserInfoMapEvent(LinkedHashMap<Long, UserInfo> data) {
        this.data = data;
    }

    public LinkedHashMap<Long, UserInfo> getData() {
        return data;
    }

    public boolean isFailed() {
        return data == null;
    }
}
