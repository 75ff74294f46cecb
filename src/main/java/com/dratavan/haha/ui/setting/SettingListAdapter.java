/*
 * Draws SettingItem rows with two layouts chosen by item type, and reports taps through one
 * callback that carries the row's title. convert delegates to bindItem, which binds type 1 rows
 * from their SettingItemData and type 2 rows from their title only; rows of any other type are
 * left unbound. Click listeners are attached again on each bind, so a recycled view reports the
 * title of the item it now shows.
 */
package com.dratavan.haha.ui.setting;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.haha.R;

import java.util.List;

public class SettingListAdapter extends BaseMultiItemQuickAdapter<SettingItem, BaseViewHolder> {
    private OnSettingItemClickListener listener;
    private Context context;

    public interface OnSettingItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, String title);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingItem item) {
        bindItem(helper, item);
    }

    public SettingListAdapter(Context context, List<SettingItem> items, OnSettingItemClickListener listener) {
        super(items);
        this.context = context;
        // These type numbers must match the ones SettingActivity gives to SettingItem: 1 for
        // normal rows and 2 for the logout row.
        addItemType(1, R.layout.list_item_setting_normal);
        addItemType(2, R.layout.list_item_setting_logout);
        this.listener = listener;
    }

    protected void bindItem(BaseViewHolder helper, SettingItem item) {
        if (item.getItemType() == 1) {
            bindNormalItem(helper, item.getInfo());
        } else if (item.getItemType() == 2) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.getView(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(SettingListAdapter.this, v, item.getTitle());
                    }
                }
            });
        }
    }

    private void bindNormalItem(BaseViewHolder helper, SettingItem.SettingItemData data) {
        helper.setText(R.id.tv_title, data.title);
        helper.getView(R.id.view_top_divider).setVisibility(data.showTopDivider ? View.VISIBLE : View.GONE);
        helper.getView(R.id.view_line).setVisibility(data.showBottomDivider ? View.VISIBLE : View.GONE);
        TextView tv = helper.getView(R.id.tv_content);
        // highlighted selects blue content text, which SettingActivity uses for unbound rows;
        // otherwise the text is grey.
        if (data.highlighted) {
            tv.setTextColor(context.getResources().getColor(R.color.blue_2097fb));
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        tv.setText(data.content);
        helper.setVisible(R.id.stv_new_version, data.showNewBadge);
        // The tap reports data.title, which is what SettingActivity matches on. A null listener
        // makes taps do nothing.
        helper.getView(R.id.rl_item_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(SettingListAdapter.this, v, data.title);
                }
            }
        });
    }
}
