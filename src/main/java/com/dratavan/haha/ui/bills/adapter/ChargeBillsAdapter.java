/*
 * Fills type 2 charge rows from each entity's mChargeExpendInfo, on top of the base date title
 * rows.
 */
package com.dratavan.haha.ui.bills.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.haha.R;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.ExpendInfo;
import com.dratavan.xchat_android_library.utils.TimeUtils;

import java.util.List;

public class ChargeBillsAdapter extends BillBaseAdapter {
    public ChargeBillsAdapter(List<BillItemEntity> data) {
        super(data);
        addItemType(2, R.layout.list_charge_bills_item);
    }
    @Override
    public void bindContent(BaseViewHolder helper, BillItemEntity item) {
        ExpendInfo info = item.mChargeExpendInfo;
        // An entity lacking charge info is left unbound.
        if (info == null) {
            return;
        }
        int type = info.getGoldNum();
        // The gold count is wrapped in fixed text before and after it. The money column takes
        // getShowStr unchanged, and recordTime is shown from year down to second.
        String content = "充值" + info.getGoldNum() + "金币";
        helper.setText(R.id.tv_gold, content)
                .setText(R.id.tv_money, info.getShowStr())
                .setText(R.id.tv_charge_time, TimeUtils.getYearMonthDayHourMinuteSecond(info.getRecordTime()));
    }
}
