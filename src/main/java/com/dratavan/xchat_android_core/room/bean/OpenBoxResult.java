package com.dratavan.xchat_android_core.room.bean;

import java.util.List;

import lombok.Data;

/** The result of box/draw: the prizes won and the keys left. */
@Data
public class OpenBoxResult {
    private List<PrizeInfo> prizeItemList;
    private int remainKeyNum;
}
