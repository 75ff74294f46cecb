/*
 * Hosts the invite reward screen by adding a RedPacketInviteFragment to fl_container, tagged with
 * the fragment's simple class name.
 */
package com.dratavan.haha.ui.wallet.redpacket;

import android.os.Bundle;

import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseActivity;

/**
 * 红包相关
 */

public class RedPacketActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet);
        // commitAllowingStateLoss lets the add go through even after state has been saved, but
        // then the transaction is not part of the saved state.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, new RedPacketInviteFragment(), RedPacketInviteFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }
}
