/*
 * Binds red packet withdrawal amounts to the withdraw_item layout as a "¥"-prefixed label. The row
 * background, the label and the select marker follow the item's isSelected flag, which the owning
 * screen sets.
 */
package com.dratavan.haha.ui.wallet.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.haha.R;
import com.dratavan.xchat_android_core.redPacket.bean.WithdrawRedListInfo;

public class WithdrawRedListAdapter extends BaseQuickAdapter<WithdrawRedListInfo, BaseViewHolder> {

    public WithdrawRedListAdapter() {
        super(R.layout.withdraw_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawRedListInfo item) {
        bindRedListItem(helper, item);
    }

    protected void bindRedListItem(BaseViewHolder helper, WithdrawRedListInfo item) {
        if (null == item) {
            return;
        }
        // A packet number of 200 is shown as "¥200". view_select is hidden with INVISIBLE rather
        // than GONE, so the cell keeps the marker's space.
        helper.setText(R.id.list_name, "¥" + item.getPacketNum());
        ((TextView) helper.getView(R.id.list_name)).setSelected(item.isSelected);
        helper.getView(R.id.item_charge_bg).setSelected(item.isSelected);
        helper.getView(R.id.view_select).setVisibility(item.isSelected ? View.VISIBLE : View.INVISIBLE);
    }
}
