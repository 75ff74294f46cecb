// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library) 2.x: entity.MultiItemEntity.
package com.chad.library.adapter.base.entity;

/** A row of a multi-type list: its type picks the layout registered with addItemType. */
public interface MultiItemEntity {
    int getItemType();
}
