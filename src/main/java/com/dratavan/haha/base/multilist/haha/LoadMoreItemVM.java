/*
 * Footer row for the item_common_loading_bottom layout that shows a loading message; the String
 * passed in becomes its observable text, and it spans the column count it was given.
 */
package com.dratavan.haha.base.multilist.haha;

import android.content.Context;
import android.databinding.ObservableField;

import com.dratavan.haha.R;
import com.dratavan.haha.base.multilist.lib.BaseItem;

public class LoadMoreItemVM extends BaseItem<String> {
    public final ObservableField<String> text = new ObservableField<>();

    public LoadMoreItemVM(Context context, String data, int spanSize) {
        super(context, data, spanSize);
        text.set(data);
    }

    @Override
    public int getSpanSize() {
        return spanSize;
    }

    @Override
    public int getType() {
        return R.layout.item_common_loading_bottom;
    }

}
