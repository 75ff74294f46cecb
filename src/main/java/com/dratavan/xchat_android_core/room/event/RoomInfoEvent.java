package com.dratavan.xchat_android_core.room.event;

import com.dratavan.xchat_android_core.room.bean.RoomInfo;

/** Posted on the EventBus when a room's info is loaded. */
public class RoomInfoEvent {
    private final RoomInfo roomInfo;

    public RoomInfoEvent(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }
}
