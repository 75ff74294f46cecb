/*
 * A reload placeholder whose text comes from a string resource id instead of a CharSequence.
 */
package com.dratavan.haha.common;

import com.dratavan.haha.R;

/** The "load failed, tap to reload" placeholder. */
public class ReloadStatusFragment extends StatusFragment {
    public static ReloadStatusFragment newInstance(int img, int text) {
        ReloadStatusFragment f = new ReloadStatusFragment();
        f.setArguments(args(img, null));
        // Stored apart from the text argument, which is null, so StatusFragment calls defaultText,
        // which reads this value. A text of 0 gives the stock reload string.
        f.getArguments().putInt("textRes", text);
        return f;
    }

    @Override
    protected int defaultImage() {
        return R.drawable.status_error_appbase;
    }

    @Override
    protected CharSequence defaultText() {
        int text = getArguments() == null ? 0 : getArguments().getInt("textRes");
        return getString(text != 0 ? text : R.string.status_reload_appbase);
    }
}
