/*
 * Binds red packet rows the same way as RedBagBillsAdapter, but on the generic BillBaseAdapter2,
 * for BillListItem rows whose getData supplies the RedBagInfo.
 */
package com.dratavan.haha.ui.bills.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.haha.R;
import com.dratavan.haha.ui.bills.fragmemt.BillListItem;
import com.dratavan.xchat_android_core.bills.bean.RedBagInfo;
import com.dratavan.xchat_android_library.utils.TimeUtils;

import java.util.List;

public class RedBagBillsAdapter2 extends BillBaseAdapter2<RedBagInfo> {
    public RedBagBillsAdapter2(List<BillListItem<RedBagInfo>> data) {
        super(data);
        addItemType(2, R.layout.list_charge_bills_item);
    }

    @Override
    public void bindContent(BaseViewHolder helper, BillListItem<RedBagInfo> item) {
        RedBagInfo info = item.getData();
        // Rows whose data is null are skipped.
        if (info == null) {
            return;
        }

        String content = info.getTypeStr();
        // Example: a packet amount of 5 is shown as "+5" followed by the unit suffix.
        helper.setText(R.id.tv_gold, content)
                .setText(R.id.tv_money, "+" + info.getPacketNum() + "元")
                .setText(R.id.tv_charge_time, TimeUtils.getYearMonthDayHourMinuteSecond(info.getCreateTime()));
    }
}
