package com.dratavan.xchat_android_core.magic.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A magic cast by one member on another, as carried by a magic message (16/161).
 */
@Data
public class MagicReceivedInfo implements Serializable {
    private int magicId;
    private long uid;
    private String nick;
    private String avatar;
    private long targetUid;
    private String targetNick;
    private String targetAvatar;
    private boolean needShowExplodeEffect;
}
