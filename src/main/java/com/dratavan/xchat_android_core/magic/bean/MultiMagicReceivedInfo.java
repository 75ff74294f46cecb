package com.dratavan.xchat_android_core.magic.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A magic cast by one member on every seated member, as carried by a magic message (16/162).
 */
@Data
public class MultiMagicReceivedInfo implements Serializable {
    private int magicId;
    private long uid;
    private String nick;
    private String avatar;
    private List<Long> targetUids;
    private boolean needShowExplode;
}
