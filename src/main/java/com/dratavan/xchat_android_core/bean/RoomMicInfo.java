package com.dratavan.xchat_android_core.bean;

import lombok.Data;

/**
 * One mic seat of a room: its position (-1 is the owner's seat, 0..7 the others), and whether it
 * is locked or its mic forbidden.
 */
@Data
public class RoomMicInfo {
    private int position;
    private boolean micLock;
    private boolean micMute;

    public RoomMicInfo(int position) {
        this.position = position;
    }
}
