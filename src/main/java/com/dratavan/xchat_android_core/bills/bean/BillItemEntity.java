package com.dratavan.xchat_android_core.bills.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of a bills list: a date header (type 1, time = the day in ms as text) or a bill (type 2)
 * holding the bill of its list.
 */
public class BillItemEntity implements MultiItemEntity {

    public int type;
    public String time;
    public ExpendInfo mGiftExpendInfo;
    public ExpendInfo mChargeExpendInfo;
    public IncomeInfo mGiftInComeInfo;
    public IncomeInfo mChatInComeInfo;
    public RedBagInfo mRedBagInfo;

    public BillItemEntity(int type) {
        this.type = type;
    }

    public BillItemEntity(int type, String time) {
        this.type = type;
        this.time = time;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
