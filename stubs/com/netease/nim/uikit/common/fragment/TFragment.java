// Stand-in for the IM UI kit (not served): written from the app's call sites, kept small.
package com.netease.nim.uikit.common.fragment;

import android.support.v4.app.Fragment;

/** A kit fragment that knows the container it is shown in. */
public abstract class TFragment extends Fragment {
    private int containerId;

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    /** True when the fragment handled the back key itself. */
    public boolean onBackPressed() {
        return false;
    }
}
