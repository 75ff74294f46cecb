/*
 * Carries one box prize's id, name, image, value, count and time. Lombok generates its accessors.
 */
package com.dratavan.xchat_android_core.room.bean;

import lombok.Data;

/** A box prize (box/prizes, box/drawrecord, box/draw). */
@Data
public class PrizeInfo {
    private int prizeId;
    private String prizeName;
    private String prizeImgUrl;
    private int platformValue;
    private int prizeNum;
    private String createTime;
}
