/*
 * Shows a paging status line at the bottom of this frame. It uses a child with id loading_more if
 * one exists, or creates that child on first use. Both show methods set the line's text and click
 * handling and make it visible.
 */
package com.dratavan.haha.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dratavan.haha.R;

/**
 * A frame that holds a page's content and, at its foot, a paging status line (R.id.loading_more):
 * "loading" while the next page loads, an error that reloads on tap.
 */
public class StatusLayout extends FrameLayout {
    private TextView statusView;

    public StatusLayout(Context context) {
        super(context);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private TextView statusView() {
        // Cached after the first lookup, so a view with the same id added later is not picked up.
        if (statusView == null) {
            statusView = findViewById(R.id.loading_more);
            if (statusView == null) {
                statusView = new TextView(getContext());
                statusView.setId(R.id.loading_more);
                statusView.setGravity(Gravity.CENTER);
                // Full width and wrap height, pinned to the bottom over whatever content the frame
                // already holds.
                addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
        }
        return statusView;
    }

    public void showPageLoading() {
        TextView v = statusView();
        v.setText(R.string.status_loading_appbase);
        // Clears the tap action while loading, so tapping the line cannot start another load.
        v.setOnClickListener(null);
        v.setVisibility(View.VISIBLE);
    }

    public void showPageError(int type, View.OnClickListener reloadListener) {
        TextView v = statusView();
        v.setText(R.string.status_reload_appbase);
        v.setOnClickListener(reloadListener);
        v.setVisibility(View.VISIBLE);
    }
}
