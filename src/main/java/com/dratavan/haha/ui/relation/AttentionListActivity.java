/*
 * Hosts an AttentionListFragment inside the fragment container of the activity_fans layout, and
 * keeps no state of its own.
 */
package com.dratavan.haha.ui.relation;

import android.os.Bundle;

import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.haha.home.fragment.AttentionListFragment;

public class AttentionListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        // commitAllowingStateLoss does not throw if the activity state was already saved; the tag
        // is the fragment's simple class name, so it can be looked up with findFragmentByTag.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, AttentionListFragment.newInstance(false, ""), AttentionListFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }
}
