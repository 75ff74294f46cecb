/*
 * Generic counterpart of the date-title multi-item adapter, for BillListItem rows that hold a T.
 * Type 1 rows show groupTitle as a date, and type 2 rows go to the subclass's bindContent, which
 * also registers their layout.
 */
package com.dratavan.haha.ui.bills.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.haha.R;
import com.dratavan.haha.ui.bills.fragmemt.BillListItem;
import com.dratavan.xchat_android_library.utils.TimeUtils;

import java.util.List;

public abstract class BillBaseAdapter2<T> extends BaseMultiItemQuickAdapter<BillListItem<T>, BaseViewHolder> {

    public BillBaseAdapter2(List<BillListItem<T>> data) {
        super(data);
        // item type 1: date title row
        addItemType(1, R.layout.list_income_gift_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillListItem<T> item) {
        bindEntity(helper, item);
    }

    protected void bindEntity(BaseViewHolder helper, BillListItem<T> item) {
        if (item == null) {
            return;
        }
        switch (item.getItemType()) {
            case 1:
                // groupTitle must parse as a long or NumberFormatException is thrown; the value is
                // formatted as yyyy-MM-dd.
                helper.setText(R.id.tv_date, TimeUtils.getDateTimeString(Long.parseLong(item.groupTitle), "yyyy-MM-dd"));
                break;
            case 2:
                bindContent(helper, item);
                break;
            // Null items and types other than 1 and 2 bind nothing.
            default:
                break;
        }
    }

    public abstract void bindContent(BaseViewHolder helper, BillListItem<T> item);
}
