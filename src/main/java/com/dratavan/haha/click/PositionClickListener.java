/*
 * Wraps a fixed position so that a View click calls Callback.onItemClick with that position and
 * the clicked view.
 */
package com.dratavan.haha.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final Callback callback;
    final int position;

    public PositionClickListener(Callback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed when the listener is constructed, not read at click time.
        callback.onItemClick(position, v);
    }

    public interface Callback {
        void onItemClick(int position, View view);
    }
}
