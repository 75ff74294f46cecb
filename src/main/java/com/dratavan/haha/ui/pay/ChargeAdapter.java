/*
 * Binds ChargeBean entries to list_item_charge rows, showing the product name, the price formatted
 * through the charge_number string, and a description line. The bean's isSelected flag drives the
 * selected look of the background and both texts and whether the selection marker shows.
 */
package com.dratavan.haha.ui.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.haha.R;
import com.dratavan.xchat_android_core.pay.bean.ChargeBean;

import java.util.Objects;

public class ChargeAdapter extends BaseQuickAdapter<ChargeBean, BaseViewHolder> {


    public ChargeAdapter() {
        super(R.layout.list_item_charge);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, ChargeBean bean) {
        // Null items skip binding entirely.
        if (bean == null) {
            return;
        }
        holder.setText(R.id.item_charge_gold, bean.prodName)
                .setText(R.id.item_charge_money, mContext.getString(R.string.charge_number, bean.money))
                .setText(R.id.item_charge_warning, bean.prodDesc)
                .setVisible(R.id.item_charge_warning, !Objects.equals(bean.prodDesc, ""));

        ((ImageView) holder.itemView.findViewById(R.id.item_charge_bg)).setSelected(bean.isSelected);
        ((TextView) holder.getView(R.id.item_charge_gold)).setSelected(bean.isSelected);
        ((TextView) holder.getView(R.id.item_charge_money)).setSelected(bean.isSelected);

        // INVISIBLE rather than GONE keeps the marker's space, so rows do not change size when
        // selection moves.
        holder.getView(R.id.view_select).setVisibility(bean.isSelected ? View.VISIBLE : View.INVISIBLE);
    }
}
