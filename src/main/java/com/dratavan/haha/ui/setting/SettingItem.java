/*
 * Holds one settings row for the multi-type adapter: type 1 rows carry mutable SettingItemData,
 * and type 2 rows carry only a title. Each constructor fills just one of info and title and leaves
 * the other null.
 */
package com.dratavan.haha.ui.setting;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SettingItem implements MultiItemEntity {
    private int itemType;

    private SettingItemData info;
    private String title;

    public SettingItem(int itemType, SettingItemData info) {
        this.itemType = itemType;
        this.info = info;
    }

    public SettingItem(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public SettingItemData getInfo() {
        return info;
    }

    public String getTitle() {
        return title;
    }

    public static final class SettingItemData {
        public String content;
        public String title;
        public boolean highlighted;
        public boolean showTopDivider = false;
        /**
         * By default the bottom divider is on and the top one off; createItem overwrites both.
         */
        public boolean showBottomDivider = true;
        public boolean showNewBadge;
    }
}
