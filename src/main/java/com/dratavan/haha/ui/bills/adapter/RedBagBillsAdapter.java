/*
 * Fills type 2 red packet rows from mRedBagInfo in the charge row layout, with the type text
 * placed where charge rows show gold.
 */
package com.dratavan.haha.ui.bills.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.haha.R;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.RedBagInfo;
import com.dratavan.xchat_android_library.utils.TimeUtils;

import java.util.List;

public class RedBagBillsAdapter extends BillBaseAdapter {
    public RedBagBillsAdapter(List<BillItemEntity> data) {
        super(data);
        addItemType(2, R.layout.list_charge_bills_item);
    }

    @Override
    public void bindContent(BaseViewHolder helper, BillItemEntity item) {
        RedBagInfo info = item.mRedBagInfo;
        if (info == null) {
            return;
        }

        String content = info.getTypeStr();
        // The packet amount gets a plus sign and a fixed unit suffix, and createTime rather than a
        // record time is formatted from year down to second.
        helper.setText(R.id.tv_gold, content)
                .setText(R.id.tv_money, "+" + info.getPacketNum() + "元")
                .setText(R.id.tv_charge_time, TimeUtils.getYearMonthDayHourMinuteSecond(info.getCreateTime()));
    }
}
