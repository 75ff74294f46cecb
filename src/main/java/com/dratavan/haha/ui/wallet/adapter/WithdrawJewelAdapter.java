/*
 * Binds withdrawal product rows to the withdraw_item_new layout. It splits each product name into
 * an amount label and a price label, and it shows the item's isSelected flag on the row. The
 * screen that owns the list sets that flag and refreshes the adapter; this adapter only reads it.
 */
package com.dratavan.haha.ui.wallet.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.haha.R;
import com.dratavan.xchat_android_core.withdraw.bean.WithdrwaListInfo;

public class WithdrawJewelAdapter extends BaseQuickAdapter<WithdrwaListInfo, BaseViewHolder> {

    public WithdrawJewelAdapter() {
        super(R.layout.withdraw_item_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrwaListInfo item) {
        bindJewelItem(helper, item);
    }

    /**
     * A null item leaves the recycled row as it was. A name in the form "500钻=50" shows "500钻" in
     * the gold view and "50" in the money view. A name without the "钻=" separator keeps whatever
     * text the recycled views already had.
     */
    protected void bindJewelItem(BaseViewHolder helper, WithdrwaListInfo item) {
        if (null == item) {
            return;
        }

        // cashProdName looks like "<amount>钻=<price>"
        if (!TextUtils.isEmpty(item.cashProdName) && item.cashProdName.contains("钻=")) {
            String[] splits = item.cashProdName.split("钻=");
            helper.setText(R.id.item_charge_gold, splits[0] + "钻");
            helper.setText(R.id.item_charge_money, splits[1]);
        }
        helper.getView(R.id.rly_selector).setSelected(item.isSelected);
        helper.getView(R.id.item_charge_gold).setSelected(item.isSelected);
        helper.getView(R.id.item_charge_money).setSelected(item.isSelected);
        helper.getView(R.id.view_select).setVisibility(item.isSelected ? View.VISIBLE : View.INVISIBLE);
    }
}
