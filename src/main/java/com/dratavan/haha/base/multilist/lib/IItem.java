package com.dratavan.haha.base.multilist.lib;

/**
 * One row of MultiTypeAdapter. Rows with the same type share a view holder layout.
 */
public interface IItem {
    /**
     * @return 返回该项对应的显示类型 自定义int
     */
    int getType();
    int getSpanSize();
}
