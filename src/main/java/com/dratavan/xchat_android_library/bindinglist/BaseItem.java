/*
 * Abstract list item holding a context, a data value and a grid span size that defaults to 1.
 * Subclasses still supply getType from IItem to choose the layout.
 */
package com.dratavan.xchat_android_library.bindinglist;

import android.content.Context;

public abstract class BaseItem<T> implements IItem {
    protected Context context;
    protected int spanSize;
    public T data;

    public BaseItem(Context context, T data) {
        this(context, data, 1);
    }

    public BaseItem(Context context, T data, int spanSize) {
        this.context = context;
        this.data = data;
        this.spanSize = spanSize;
    }

    public T data() {
        return data;
    }

    @Override
    public int getSpanSize() {
        return spanSize;
    }


}
