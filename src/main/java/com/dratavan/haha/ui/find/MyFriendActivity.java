/*
 * Builds a two-tab screen: a friend list and a blacklist in a ViewPager linked to a tab layout.
 * The back icon finishes the activity.
 */
package com.dratavan.haha.ui.find;

import android.support.v4.app.Fragment;

import com.dratavan.haha.R;
import com.dratavan.haha.binding.MainTabBinding;
import com.dratavan.haha.base.BaseBindingActivity;
import com.dratavan.haha.base.TitleBar;
import com.dratavan.haha.common.MyFriendPagerAdapter;
import com.dratavan.haha.ui.im.avtivity.BlackListManageFragment;
import com.dratavan.haha.ui.im.friend.FriendListFragment;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;

import java.util.ArrayList;
import java.util.List;

@ActLayoutRes(R.layout.activity_my_friend)
public class MyFriendActivity extends BaseBindingActivity<MainTabBinding> {
    @Override
    protected void init() {
        mBinding.backIcon.setOnClickListener(v -> finish());
        List<Fragment> fragmentList = new ArrayList<>(2);
        fragmentList.add(new FriendListFragment());
        fragmentList.add(new BlackListManageFragment());
        // Titles pair with fragments by index: title 0 labels the friend list and title 1 the
        // blacklist.
        String[] titles = {"我的好友", "黑名单"};
        mBinding.viewPager.setAdapter(new MyFriendPagerAdapter(getSupportFragmentManager(), fragmentList, titles));
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // Sizes the top spacer to the status bar height so content sits below it.
        mBinding.viewBar.getLayoutParams().height = TitleBar.getStatusBarHeight();
    }
}
