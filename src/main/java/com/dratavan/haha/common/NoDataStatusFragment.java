/*
 * An empty-state placeholder whose image and text can be set per instance; an img of 0 or an empty
 * text falls back to the defaults here.
 */
package com.dratavan.haha.common;

import com.dratavan.haha.R;

/** The "no data" placeholder. */
public class NoDataStatusFragment extends StatusFragment {
    public static NoDataStatusFragment newInstance(int img, CharSequence text) {
        NoDataStatusFragment f = new NoDataStatusFragment();
        f.setArguments(args(img, text));
        return f;
    }

    @Override
    protected int defaultImage() {
        return R.drawable.status_empty_appbase;
    }

    @Override
    protected CharSequence defaultText() {
        return getString(R.string.status_no_data_appbase);
    }
}
