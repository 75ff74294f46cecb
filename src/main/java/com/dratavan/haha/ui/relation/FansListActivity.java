/*
 * Hosts a FansListFragment in the activity_fans layout's fragment container, using the page-type
 * factory instead of the send-mode factory.
 */
package com.dratavan.haha.ui.relation;

import android.os.Bundle;

import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.haha.ui.relation.fans.FansListFragment;

public class FansListActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        // Page type 101 is the value FansListFragment.onFindViews checks before it reads top_title
        // for its title bar; isSend is not put by this factory, so it reads as false.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, FansListFragment.newInstance(101, ""), FansListFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }
}
