package com.dratavan.haha.ui.widget.decoration;

import android.view.View;

/** Names the group of each list position and makes the header view shown for it. */
public interface StickyHeaderCallback {
    String getHeaderTag(int pos);

    View getHeaderView(int pos);
}
