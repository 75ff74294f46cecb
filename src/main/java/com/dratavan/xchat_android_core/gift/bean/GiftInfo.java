package com.dratavan.xchat_android_core.gift.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A gift of the gift panel: its price in gold, its picture and effect; count is how many the
 * knapsack holds.
 */
@Data
public class GiftInfo implements Serializable {
    private int giftId;
    private String giftName;
    private int goldPrice;
    private String giftUrl;
    private String vggUrl;
    private boolean hasEffect;
    private boolean hasTimeLimit;
    private boolean hasLatest;
    private boolean wholeServer;
    private boolean sendMsg;
    private int count;
}
