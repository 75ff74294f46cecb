// Stand-in for FlycoTabLayout (com.flyco.tablayout): listener.OnTabSelectListener.
package com.flyco.tablayout.listener;

/** Told when a tab is clicked: a new one, or the one already selected. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
