package com.dratavan.xchat_android_core.gift.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A gift sent to one user: who sent how many of which gift to whom, and the sender's gold left.
 */
@Data
public class GiftReceiveInfo implements Serializable {
    private long uid;
    private String nick;
    private String avatar;
    private long targetUid;
    private List<Long> targetUids;
    private String targetNick;
    private String targetAvatar;
    private int giftId;
    private int giftNum;
    private int personCount;
    private long roomUid;
    private double goldNum;
    private GiftInfo gift;
}
