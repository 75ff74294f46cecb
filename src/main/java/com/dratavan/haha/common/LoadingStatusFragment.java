/*
 * A status placeholder with the loading image and text; newInstance sets no arguments, so a
 * fragment made by it shows these defaults.
 */
package com.dratavan.haha.common;

import com.dratavan.haha.R;

/** The loading placeholder. */
public class LoadingStatusFragment extends StatusFragment {
    public static LoadingStatusFragment newInstance() {
        return new LoadingStatusFragment();
    }

    @Override
    protected int defaultImage() {
        return R.drawable.status_loading_appbase;
    }

    @Override
    protected CharSequence defaultText() {
        return getString(R.string.status_loading_appbase);
    }
}
