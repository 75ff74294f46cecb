/*
 * Builds a four-tab bottom bar in code: each title gets a FrameLayout cell with a centred
 * TextView, and the cell at MSG_TAB also gets a small count badge. A click on a cell goes through
 * selectTab. selectTab stores the index in selected, repaints every tab through refreshTabs and
 * then calls the listener, so clicks and calls from code take the same path. setMsgNum changes
 * only the badge and has no effect on selection.
 */
package com.dratavan.haha.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.drop.DropManager;

/**
 * The home screen's bottom bar: Home, Find, Message and Rank. Selecting a tab, by a click or by
 * {@link #selectTab}, marks it and tells the listener its index; the Message tab carries the
 * unread count.
 */
public class MainTabLayout extends LinearLayout {

    /**
     * The order fixes the index each tab reports to the listener, from 0 for the first title to 3
     * for the last. The tabs array and the constructor loop are both sized from this array.
     */
    private static final String[] TITLES = {"首页", "发现", "消息", "排行"};
    /**
     * Index into TITLES of the one cell that gets the badge.
     */
    private static final int MSG_TAB = 2;
    private static final int SELECTED_COLOR = 0xFFFA7197;
    private static final int NORMAL_COLOR = 0xFF666666;

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    private final TextView[] tabs = new TextView[TITLES.length];
    private TextView msgBadge;
    private OnTabClickListener onTabClickListener;
    /**
     * -1 means no tab is marked, so the refreshTabs call in the constructor draws all four in the
     * normal state until selectTab is called.
     */
    private int selected = -1;

    public MainTabLayout(Context context) {
        this(context, null);
    }

    public MainTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < TITLES.length; i++) {
            // Copied into a final local so each click listener captures its own index instead of
            // the changing loop variable.
            final int position = i;
            FrameLayout cell = new FrameLayout(context);
            TextView tab = new TextView(context);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // 12 dp in pixels, truncated by the cast; at density 2.0 this is 24 px.
            int pad = (int) (12 * density);
            tab.setPadding(0, pad, 0, pad);
            cell.addView(tab, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                }
            });
            tabs[i] = tab;
            if (i == MSG_TAB) {
                msgBadge = new TextView(context);
                msgBadge.setTextColor(Color.WHITE);
                msgBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                msgBadge.setGravity(Gravity.CENTER);
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(0xFFFF3B30);
                bg.setCornerRadius(8 * density);
                msgBadge.setBackground(bg);
                msgBadge.setMinWidth((int) (16 * density));
                msgBadge.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
                msgBadge.setVisibility(GONE);
                // Dragging the total off clears the unread count of every conversation (drop id "0").
                msgBadge.setOnLongClickListener(v -> { DropManager.getInstance().drop("0", true); return true; });
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                // The badge is centred at the top of the cell, then moved 22 dp to the right of
                // that centre line.
                lp.leftMargin = (int) (22 * density);
                lp.topMargin = (int) (4 * density);
                cell.addView(msgBadge, lp);
            }
            // Width 0 with weight 1 splits the bar into equal cells, whatever the length of each
            // title.
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        refreshTabs();
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    /** Marks the tab at this index and tells the listener. */
    public void selectTab(int position) {
        // Out-of-range indexes are ignored: nothing is marked and the listener is not called.
        if (position < 0 || position >= tabs.length) {
            return;
        }
        selected = position;
        refreshTabs();
        // The listener is called even when the index is already selected, so selecting the same
        // tab again notifies it again.
        if (onTabClickListener != null) {
            onTabClickListener.onTabClick(position);
        }
    }

    /** Draws every tab again in its selected or normal state. */
    public void refreshTabs() {
        for (int i = 0; i < tabs.length; i++) {
            boolean on = i == selected;
            tabs[i].setSelected(on);
            tabs[i].setTextColor(on ? SELECTED_COLOR : NORMAL_COLOR);
            tabs[i].setTypeface(on ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    /** Shows the unread count on the Message tab; none when it is 0 or less. */
    public void setMsgNum(int number) {
        if (number <= 0) {
            msgBadge.setVisibility(GONE);
        } else {
            // Counts above 99 are capped: 5 shows "5", and 100 shows "99+".
            msgBadge.setText(number > 99 ? "99+" : String.valueOf(number));
            msgBadge.setVisibility(VISIBLE);
        }
    }
}
