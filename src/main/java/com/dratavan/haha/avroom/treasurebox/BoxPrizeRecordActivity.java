/*
 * Shows the prize-winning records in two tabs, each backed by a PrizeRecordFragment: the first
 * created with "time", the second with "worth". A ViewPager and a tab layout are kept in step in
 * both directions: selecting a tab moves the pager, and swiping the pager moves the tab. The root
 * view takes its height and width from intent extras so it can match the launching panel. The
 * activity closes on the close button or on room event 2, through a subscription tied to the
 * lifecycle.
 */
package com.dratavan.haha.avroom.treasurebox;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseBindingActivity;
import com.dratavan.haha.binding.AbstractTabPagerBinding;
import com.dratavan.haha.common.MyFriendPagerAdapter;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

@ActLayoutRes(R.layout.activity_box_prize_record)
public class BoxPrizeRecordActivity extends BaseBindingActivity<AbstractTabPagerBinding> {
    /**
     * Callers pass their own root view's measured height and width, so this screen overlays the
     * same area.
     */
    public static void start(Context context, int height, int width) {
        Intent intent = new Intent(context, BoxPrizeRecordActivity.class);
        intent.putExtra("height", height);
        intent.putExtra("width", width);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // Sets the window size first; the root's own layout params below then set the inner height
        // and width.
        getWindow().setLayout(ScreenUtil.getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        List<Fragment> fragments = new ArrayList<>();
        // Fragment order must match the titles array below: index 0 is the "time" list under the
        // first title, index 1 the "worth" list under the second.
        fragments.add(PrizeRecordFragment.newInstance("time"));
        fragments.add(PrizeRecordFragment.newInstance("worth"));
        String[] titles = {"时间", "奖品价值"};

        ViewGroup.LayoutParams layoutParams = mBinding.getRoot().getLayoutParams();
        layoutParams.height = getIntent().getIntExtra("height", ViewGroup.LayoutParams.WRAP_CONTENT);
        // Unlike the other sub-screens, width is also taken from the caller, falling back to
        // MATCH_PARENT.
        layoutParams.width = getIntent().getIntExtra("width", ViewGroup.LayoutParams.MATCH_PARENT);
        mBinding.getRoot().setLayoutParams(layoutParams);

        mBinding.setClickHandler(this);
        mBinding.tabLayout.setTabData(titles);
        // The same titles array feeds both the tab layout and the pager adapter, so the tab count
        // equals the fragment count (two).
        mBinding.viewPager.setAdapter(new MyFriendPagerAdapter(getSupportFragmentManager(), fragments, titles));
        mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab to pager half of the two-way sync; reselecting the current tab does nothing.
                mBinding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager to tab half of the sync, so swiping keeps the highlighted tab correct.
                mBinding.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Closes this screen when room event 2 arrives, the same as the other box sub-screens.
        IMNetEaseManager.get().getChatRoomEventObservable()
                .compose(bindToLifecycle())
                .filter((Predicate<RoomEvent>) roomEvent -> roomEvent.getEvent() == 2)
                .subscribe((Consumer<RoomEvent>) roomEvent -> finish());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ib_close) {
            finish();
        }
    }

    @Override
    public boolean blackStatusBar() {
        return false;
    }
}
