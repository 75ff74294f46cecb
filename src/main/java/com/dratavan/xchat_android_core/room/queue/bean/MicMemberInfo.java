package com.dratavan.xchat_android_core.room.queue.bean;

import lombok.Data;

/** A seated member that a gift can be sent to. */
@Data
public class MicMemberInfo {
    private long uid;
    private String nick;
    private String avatar;
    private int micPosition;
    private boolean roomOwnner;
}
