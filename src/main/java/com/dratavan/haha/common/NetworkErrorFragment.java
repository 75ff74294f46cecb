/*
 * A status placeholder that uses the error image and network-error text whenever its arguments
 * give no image or text.
 */
package com.dratavan.haha.common;

import com.dratavan.haha.R;

/** The "network error, tap to reload" placeholder. */
public class NetworkErrorFragment extends StatusFragment {
    @Override
    protected int defaultImage() {
        return R.drawable.status_error_appbase;
    }

    @Override
    protected CharSequence defaultText() {
        return getString(R.string.status_network_error_appbase);
    }
}
