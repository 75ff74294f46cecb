/*
 * Pages the home tabs by creating every fragment up front in the constructor. Page 0 is always a
 * HotFragment and each later page is a HomeHotFragment built from its TabInfo. getItem returns the
 * stored fragment, and page titles come from the tab names.
 */
package com.dratavan.haha.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import com.dratavan.haha.home.fragment.HomeHotFragment;
import com.dratavan.haha.home.fragment.HotFragment;
import com.dratavan.xchat_android_core.home.bean.TabInfo;

import java.util.List;

/**
 * Tab发现的适配器
 */

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    private List<TabInfo> tabs;
    private SparseArray<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, List<TabInfo> tabs) {
        super(fm);
        this.tabs = tabs;
        this.fragments = new SparseArray<>();
        this.fragments.put(0, HotFragment.newInstance());
        // Starts at 1 because page 0 is already the HotFragment, so the first TabInfo is never
        // passed to a fragment.
        for (int i = 1, size = tabs.size(); i < size; i++) {
            this.fragments.put(i, HomeHotFragment.newInstance(tabs.get(i)));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getName();
    }
}
