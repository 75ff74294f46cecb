package com.dratavan.xchat_android_library.bindinglist;

/**
 * One row of MultiTypeAdapter. getType is used as the view type passed to onCreateViewHolder.
 */
public interface IItem {
    /**
     * 返回item的该布局类型
     *
     * @return 类型
     */
    int getType();

    /**
     * 该item在gridlayout中的size
     *
     * @return size
     */
    int getSpanSize();
}
