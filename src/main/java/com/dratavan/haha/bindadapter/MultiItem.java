package com.dratavan.haha.bindadapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A MutiAdapter row: its item type picks the layout and binding variable, its data is bound. */
public class MultiItem implements MultiItemEntity {
    private final int itemType;
    private final Object data;

    public MultiItem(int itemType, Object data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getData() {
        return data;
    }
}
