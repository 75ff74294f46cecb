/*
 * Binds withdraw records (IncomeInfo) into list rows. The constructor registers
 * list_withdraw_bills_item for content items, and bindContent fills the date, diamond and money
 * text from each item's data.
 */
package com.dratavan.haha.ui.bills.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.haha.R;
import com.dratavan.haha.ui.bills.fragmemt.BillListItem;
import com.dratavan.xchat_android_core.bills.bean.IncomeInfo;
import com.dratavan.xchat_android_library.utils.TimeUtils;

import java.util.List;

public class WithdrawBillsAdapter extends BillBaseAdapter2<IncomeInfo> {

    public WithdrawBillsAdapter(List<BillListItem<IncomeInfo>> billListItems) {
        super(billListItems);
        addItemType(BillListItem.ITEM_CONTENT, R.layout.list_withdraw_bills_item);
    }

    @Override
    public void bindContent(BaseViewHolder helper, BillListItem<IncomeInfo> item) {
        IncomeInfo income = item.getData();
        // A content item with null data keeps its layout's default text.
        if (income == null) {
            return;
        }

        String date = TimeUtils.getYearMonthDayHourMinuteSecond(income.getRecordTime());
        // For example, diamondNum 100 and money 10 show as 提现100钻石 and 10元.
        helper.setText(R.id.tv_date, date)
                .setText(R.id.tv_diamondNum, "提现" + income.getDiamondNum() + "钻石")
                .setText(R.id.tv_money, income.getMoney() + "元");
    }

}
