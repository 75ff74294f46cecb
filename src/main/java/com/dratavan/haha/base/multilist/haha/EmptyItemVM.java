/*
 * List row shown when there is no data: it copies a StatusInfo's text and drawable into observable
 * fields for the item_common_empty layout and spans the column count it was given.
 */
package com.dratavan.haha.base.multilist.haha;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

import com.dratavan.haha.R;
import com.dratavan.haha.base.multilist.lib.BaseItem;

public class EmptyItemVM extends BaseItem<StatusInfo> {
    public final ObservableField<String> text = new ObservableField<>();
    public final ObservableField<Drawable> drawable = new ObservableField<>();

    public EmptyItemVM(Context context, StatusInfo data, int spanSize) {
        super(context, data, spanSize);

        // A null StatusInfo throws here because it is dereferenced right away.
        text.set(data.getText());
        drawable.set(data.getDrawable());
    }

    @Override
    public int getSpanSize() {
        return spanSize;
    }

    @Override
    public int getType() {
        return R.layout.item_common_empty;
    }

}
