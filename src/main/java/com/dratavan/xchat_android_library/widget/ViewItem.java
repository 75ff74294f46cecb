/*
 * Holds the text, icon resource, button type, click callback and theme of one entry in a user
 * information dialog, along with the row layout used to show it. Callers build an item through one
 * of the constructors and may later swap its text or listener. Every field is public, so display
 * code reads them directly. The integer constants give action identifiers and the two button types
 * that callers pass in.
 */
package com.dratavan.xchat_android_library.widget;

import com.dratavan.xchat_android_library.R;

/**
 * 对话框数据item,用于用户信息对话框
 */
public class ViewItem {

    /**
     * Action identifiers run consecutively from 0 to 13; nothing in this class reads them.
     */
    public static final int SEND_GIFT_ITEM = 0;
    public static final int SEND_LOCK_MIC_ITEM = 1;
    public static final int SEND_KICKDOWN_MIC_ITEM = 2;
    public static final int SEND_KICKOUT_ROOM_ITEM = 3;
    public static final int SEND_SHOW_USER_INCO_ITEM = 4;
    public static final int SEND_DOWN_MIC_ITEM = 5;
    public static final int SEND_FREE_MIC_ITEM = 6;
    public static final int SEND_MARK_MANAGER_ITEM = 7;
    public static final int SEND_MARK_BLACK_ITEM = 8;
    public static final int SEND_OPEN_MUTE_ITEM = 9;
    public static final int SEND_CLOSE_MUTE_ITEM = 10;
    public static final int SEND_NOMARK_MANAGER_ITEM = 11;
    public static final int SEND_INVITE_MIC_ITEM = 12;
    public static final int START_AUCTION = 13;


    /**
     * Values for mButtonType; the three-argument and boolean constructors always pick
     * BUTTON_TYPE_NORMAL.
     */
    public final static int BUTTON_TYPE_NORMAL = 0; //普通类型
    public final static int BUTTON_TYPE_CANCEL = 1; //取消类型

    public int resourceID;
    public String mText;
    public int mButtonType;
    public boolean noDissmis;
    public OnClickListener mClickListener;
    public int imgRes;
    /**
     * Stays -1 for every constructor except the five-argument one, which overwrites it with the
     * given theme.
     */
    public int mTheme = -1;

    public ViewItem(String text, int imgRes, int type, int theme, OnClickListener listener) {
        mText = text;
        this.imgRes = imgRes;
        mClickListener = listener;
        mButtonType = type;
        resourceID = R.layout.layout_user_card_item;
        mTheme = theme;
    }

    /**
     * Sets the same fields as the five-argument constructor except mTheme; resourceID is always
     * the user card item layout.
     */
    public ViewItem(String text, int imgRes, int type, OnClickListener listener) {
        mText = text;
        mClickListener = listener;
        mButtonType = type;
        this.imgRes = imgRes;
        resourceID = R.layout.layout_user_card_item;
    }

    public ViewItem(String text, int imgRes, OnClickListener listener) {
        this(text, imgRes, BUTTON_TYPE_NORMAL, listener);
    }

    /**
     * Chains to the normal-type constructor, then sets noDissmis; all other constructors leave it
     * false.
     */
    public ViewItem(String text, int imgRes, boolean noDissmis, OnClickListener listener) {
        this(text, imgRes, BUTTON_TYPE_NORMAL, listener);
        this.noDissmis = noDissmis;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public void setClickListener(OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * onClick receives no arguments, so a listener must capture whatever item or dialog state it
     * needs.
     */
    public interface OnClickListener {
        void onClick();
    }

}
