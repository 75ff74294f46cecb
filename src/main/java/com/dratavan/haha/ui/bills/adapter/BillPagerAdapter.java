/*
 * Supplies a two-page pager: position 0 yields a WithdrawBillsFragment and any other position a
 * RedBagBillsFragment. getItem reuses a fragment already cached in the fragments list at that
 * index, and otherwise creates one and appends it. getFragments exposes that cache to callers.
 */
package com.dratavan.haha.ui.bills.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dratavan.haha.base.BaseFragment;
import com.dratavan.haha.ui.bills.fragmemt.RedBagBillsFragment;
import com.dratavan.haha.ui.bills.fragmemt.WithdrawBillsFragment;

import java.util.ArrayList;
import java.util.List;

public class BillPagerAdapter extends FragmentPagerAdapter {

    /**
     * Cache of created pages, read by index in getItem and appended to whenever a new page is
     * built.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    public List<BaseFragment> getFragments() {
        return fragments;
    }

    public BillPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Position 0 is the diamond withdraw list, position 1 the red-packet withdraw list.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment f = null;

        int size = fragments.size();
        // The size check guards the index: with an empty cache, or a position past its end, f
        // stays null and a new fragment is created below.
        if (size > 0 && size > position) {
            f = fragments.get(position);
        }
        if (position == 0) {
            if (f == null) {
                f = new WithdrawBillsFragment();
                fragments.add(f);
            }
        } else {
            if (f == null) {
                f = new RedBagBillsFragment();
                fragments.add(f);
            }
        }
        return f;
    }

}
