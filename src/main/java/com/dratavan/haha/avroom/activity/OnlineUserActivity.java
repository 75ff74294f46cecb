/*
 * Shows the online user list: it sets the layout and a title bar with the online user list string,
 * then places a new OnlineUserFragment in fm_content.
 */
package com.dratavan.haha.avroom.activity;

import android.os.Bundle;

import com.dratavan.haha.R;
import com.dratavan.haha.avroom.fragment.OnlineUserFragment;
import com.dratavan.haha.base.BaseActivity;

public class OnlineUserActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_user);
        initTitleBar(getString(R.string.online_user_list));
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fm_content, new OnlineUserFragment())
                .commit();
    }
}
