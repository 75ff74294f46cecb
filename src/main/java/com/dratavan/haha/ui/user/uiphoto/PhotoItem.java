/*
 * Holds one cell of a multi-type photo list: an item type plus either a UserPhoto or a text,
 * depending on the constructor used. The getters never return null; a missing photo or text is
 * replaced on first read by an empty UserPhoto or an empty string, and that value is kept
 * afterwards.
 */
package com.dratavan.haha.ui.user.uiphoto;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;

public class PhotoItem implements MultiItemEntity {
    /**
     * Matched by the adapter against the keys registered with addItemType to pick a layout.
     */
    private int itemType;
    private UserPhoto photo;
    private String text;

    public PhotoItem(int itemType) {
        this.itemType = itemType;
    }

    public PhotoItem(int itemType, UserPhoto photo) {
        this.itemType = itemType;
        this.photo = photo;
    }

    public PhotoItem(int itemType, String text) {
        this.itemType = itemType;
        this.text = text;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getText() {
        if (text == null) {
            text = "";
        }
        return text;
    }

    public UserPhoto getPhoto() {
        if (photo == null) {
            photo = new UserPhoto();
        }
        return photo;
    }

}
