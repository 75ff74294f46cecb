package com.dratavan.xchat_android_core.magic.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A magic cast on one user in a room: who cast which magic on whom.
 */
@Data
public class MagicReceivedInfo implements Serializable {
    private long uid;
    private String nick;
    private String avatar;
    private long targetUid;
    private String targetNick;
    private String targetAvatar;
    private int magicId;
    private long roomUid;
    private double goldNum;
    private boolean needShowExplodeEffect;
}
