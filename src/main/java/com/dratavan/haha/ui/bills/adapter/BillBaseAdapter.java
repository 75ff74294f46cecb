/*
 * Base adapter for bill lists of BillItemEntity rows. It registers and binds the date title layout
 * for type 1 and leaves type 2 rows to the subclass, which registers their layout and fills them
 * in bindContent.
 */
package com.dratavan.haha.ui.bills.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.haha.R;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_library.utils.TimeUtils;

import java.util.List;

public abstract class BillBaseAdapter extends BaseMultiItemQuickAdapter<BillItemEntity, BaseViewHolder> {

    public BillBaseAdapter(List<BillItemEntity> data) {
        super(data);
        // item type 1: date title row
        addItemType(1, R.layout.list_income_gift_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillItemEntity item) {
        bindEntity(helper, item);
    }

    protected void bindEntity(BaseViewHolder helper, BillItemEntity item) {
        if (item == null) {
            return;
        }
        switch (item.getItemType()) {
            case 1:
                // time must be a decimal number string, or Long.parseLong throws
                // NumberFormatException; the value is shown in yyyy-MM-dd form.
                helper.setText(R.id.tv_date, TimeUtils.getDateTimeString(Long.parseLong(item.time), "yyyy-MM-dd"));
                break;
            case 2:
                bindContent(helper, item);
                break;
            // Types other than 1 and 2 are left unbound.
            default:
                break;
        }
    }

    public abstract void bindContent(BaseViewHolder helper, BillItemEntity item);
}
