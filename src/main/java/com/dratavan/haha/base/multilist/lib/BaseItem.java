/*
 * Base list item holding its context, bound data and grid span size, which defaults to 1.
 * getDialogManager casts the context to IBaseDialog, so an item built with any other context
 * throws ClassCastException there.
 */
package com.dratavan.haha.base.multilist.lib;

import android.content.Context;

import com.dratavan.haha.base.IBaseDialog;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;

public abstract class BaseItem<T> implements IItem {
    protected T data;
    protected Context context;
    protected int spanSize;
    public BaseItem(Context context,T data,int spanSize){
        this.context=context;
        this.data=data;
        this.spanSize=spanSize;
    }
    public BaseItem(Context context,T data){
        this(context,data,1);
    }
    public ConfirmDialog getDialogManager() {
        return ((IBaseDialog) context).getDialogManager();
    }

    @Override
    public int getSpanSize() {
        return spanSize;
    }
}
