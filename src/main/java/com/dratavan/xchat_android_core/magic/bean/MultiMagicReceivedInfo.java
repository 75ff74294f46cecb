package com.dratavan.xchat_android_core.magic.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A magic cast on every user on the mics of a room.
 */
@Data
public class MultiMagicReceivedInfo implements Serializable {
    private long uid;
    private String nick;
    private String avatar;
    private List<Long> targetUids;
    private int magicId;
    private long roomUid;
    private double goldNum;
    private boolean needShowExplode;
}
