/*
 * One list row: either a group title (ITEM_GROUP_TITLE, built with its title) or a bill record
 * (ITEM_CONTENT, given its record through setData). getItemType lets the multi-type adapter choose
 * the row layout.
 */
package com.dratavan.haha.ui.bills.fragmemt;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BillListItem<T> implements MultiItemEntity{

    public static final int ITEM_GROUP_TITLE = 1;
    public static final int ITEM_CONTENT = 2;

    private int itemType;
    private T data;
    /**
     * Set on content rows as well, so BillListFragment can tell which group the last row belongs
     * to.
     */
    public String groupTitle;

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public BillListItem(int itemType) {
        this.itemType = itemType;
    }

    public BillListItem(int itemType, String groupTitle){
        this.itemType = itemType;
        this.groupTitle = groupTitle;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
