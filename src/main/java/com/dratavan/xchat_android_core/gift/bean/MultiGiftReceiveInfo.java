/*
 * Serializable group-gift record holding sender uid, nick, avatar, target uids, gift id, count and
 * GiftInfo, with accessors generated by Lombok @Data.
 */
package com.dratavan.xchat_android_core.gift.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 收到群送礼
 */
@Data
public class MultiGiftReceiveInfo implements Serializable {
    private long uid;
    private List<Long> targetUids;
    private int giftId;
    private int giftNum;
    private String nick;
    private String avatar;
    private GiftInfo gift;
}
