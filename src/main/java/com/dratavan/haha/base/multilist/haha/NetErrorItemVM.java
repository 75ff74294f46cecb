/*
 * Row for the item_common_net_error layout: it exposes a StatusInfo's text and drawable as
 * observable fields, plus a click listener the layout can bind for a retry action that the caller
 * supplies.
 */
package com.dratavan.haha.base.multilist.haha;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dratavan.haha.R;
import com.dratavan.haha.base.multilist.lib.BaseItem;

public class NetErrorItemVM extends BaseItem<StatusInfo> {
    public final ObservableField<String> text = new ObservableField<>();
    public final ObservableField<Drawable> drawable = new ObservableField<>();
    /**
     * Stored as given with no null check; RecyclerViewModel passes one that restarts loading.
     */
    public final View.OnClickListener onClickListener;

    public NetErrorItemVM(Context context, StatusInfo data, int spanSize, View.OnClickListener onClickListener) {
        super(context, data, spanSize);
        text.set(data.getText());
        drawable.set(data.getDrawable());
        this.onClickListener = onClickListener;
    }

    @Override
    public int getSpanSize() {
        return spanSize;
    }

    @Override
    public int getType() {
        return R.layout.item_common_net_error;
    }

}
