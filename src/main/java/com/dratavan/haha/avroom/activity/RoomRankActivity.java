/*
 * Shows a room's rankings as two tabs, each a RoomContributeFragment2, one built with false and
 * one with true, in a pager with a tab indicator. The top spacer is sized to the status bar. Both
 * the back button and any ShowUserInfoDialog event on RxBus close the screen.
 */
package com.dratavan.haha.avroom.activity;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.dratavan.haha.R;
import com.dratavan.haha.avroom.fragment.RoomContributeFragment2;
import com.dratavan.haha.binding.ActivityRoomRankBinding;
import com.dratavan.haha.base.BaseBindingActivity;
import com.dratavan.haha.base.TitleBar;
import com.dratavan.haha.common.MyFriendPagerAdapter;
import com.dratavan.xchat_android_core.room.bean.ShowUserInfoDialog;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;
import com.dratavan.xchat_android_library.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

@ActLayoutRes(R.layout.activity_room_rank)
public class RoomRankActivity extends BaseBindingActivity<ActivityRoomRankBinding> {

    @Override
    protected void init() {
        // The spacer view gets the status bar's height so the content below starts under the
        // status bar.
        ViewGroup.LayoutParams layoutParams = mBinding.viewStatusBar.getLayoutParams();
        layoutParams.height = TitleBar.getStatusBarHeight();

        List<Fragment> fragments = new ArrayList<>();
        // Fragment order must match the tabs array: index 0 (false) is the first tab and index 1
        // (true) is the second.
        fragments.add(RoomContributeFragment2.newInstance(false));
        fragments.add(RoomContributeFragment2.newInstance(true));
        String[] tabs = {"贡献榜", "魅力榜"};

        MyFriendPagerAdapter adapter = new MyFriendPagerAdapter(getSupportFragmentManager(), fragments, tabs);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.tabIndicator.setViewPager(mBinding.viewPager, tabs);
        mBinding.ivBack.setOnClickListener(view -> finish());


        // A ShowUserInfoDialog event posted anywhere while this screen is alive finishes it;
        // bindToLifecycle ends the subscription with the activity.
        RxBus.get().toFlowable(ShowUserInfoDialog.class)
                .compose(this.bindToLifecycle())
                .subscribe(showUserInfoDialog -> {
                    finish();
                });
    }
}
