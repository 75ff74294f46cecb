/*
 * Hosts a two-page ViewPager of withdraw bill fragments, with a tab indicator kept in step with
 * it. init wires the binding click listener, then looks up the views, builds the pager and
 * indicator, and attaches the date button listener, in that order because the pager setup uses the
 * views found first. Swipes, indicator taps and the binding's tab views all lead to the pager
 * changing page, and onPageSelected records the page and mirrors it into the binding's selected
 * index. The date button forwards to selectDate on whichever fragment is shown.
 */
package com.dratavan.haha.ui.bills;

import android.support.v4.view.ViewPager;
import android.util.SparseLongArray;
import android.view.View;
import android.widget.ImageView;

import com.dratavan.haha.R;
import com.dratavan.haha.binding.MagicIndicatorBaseBinding;
import com.dratavan.haha.base.BaseBindingActivity;
import com.dratavan.haha.base.BaseFragment;
import com.dratavan.haha.home.adapter.TabNavigatorAdapter;
import com.dratavan.haha.ui.bills.adapter.BillPagerAdapter;
import com.dratavan.haha.ui.bills.fragmemt.WithdrawBillsFragment;
import com.dratavan.haha.ui.bills.fragmemt.RedBagBillsFragment;
import com.dratavan.haha.ui.widget.magicindicator.MagicIndicator;
import com.dratavan.haha.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.haha.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.xchat_android_core.home.bean.TabInfo;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;

import java.util.ArrayList;
import java.util.List;

@ActLayoutRes(R.layout.activity_withdraw_bills)
public class WithdrawBillsActivity extends BaseBindingActivity<MagicIndicatorBaseBinding> implements View.OnClickListener, TabNavigatorAdapter.OnTabClickListener {
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private BillPagerAdapter pagerAdapter;
    private ImageView todaySelectView;
    private long startTime;
    private SparseLongArray lastLoadTimes;
    private int currentPage;

    /**
     * startTime is taken at construction and later stored as the starting entry for both tab
     * indexes in lastLoadTimes.
     */
    public WithdrawBillsActivity() {
        startTime = System.currentTimeMillis();
        lastLoadTimes = new SparseLongArray(2);
    }

    @Override
    protected void init() {
        mBinding.setClickListener(this);
        bindViews();
        setupViewPager();
        bindListeners();
    }

    private void bindViews() {
        magicIndicator = findViewById(R.id.magic_indicator2);
        viewPager = findViewById(R.id.vPager);
        todaySelectView = findViewById(R.id.iv_today_select);
        // Tab 0 starts selected in the binding, matching the pager's first page and the
        // indicator's starting index 0.
        mBinding.setSelectedIndex(0);
    }


    private void setupViewPager() {
        initTitleBar(getString(R.string.bill_withdraw));
        pagerAdapter = new BillPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        setupIndicator();
        lastLoadTimes.put(0, startTime);
        lastLoadTimes.put(1, startTime);
        onTabChanged();
    }

    private void bindListeners() {
        todaySelectView.setOnClickListener(this);
    }

    private void setupIndicator() {
        String[] titles = getResources().getStringArray(R.array.bill_withdraw_titles);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        // One TabInfo is made per title in the bill_withdraw_titles array, with ids 0 upward that
        // tab taps pass to setCurrentItem; the 2 is only the starting capacity.
        List<TabInfo> tabInfoList = new ArrayList<>(2);
        for (int i = 0; i < titles.length; i++) {
            tabInfoList.add(new TabInfo(i, titles[i]));
        }
        TabNavigatorAdapter adapter = new TabNavigatorAdapter(this, tabInfoList, 0);
        adapter.setTabClickListener(this);
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and for setCurrentItem calls from the tab views and the
                // indicator, so currentPage and the binding's selected index follow whichever
                // route changed the page.
                currentPage = position;
                onTabChanged();
                mBinding.setSelectedIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void onTabChanged() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_diamond:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_tab_red_packet:
                viewPager.setCurrentItem(1);
                break;
            case R.id.iv_today_select:
                // The fragment at the pager's current index is used. selectDate is called only
                // when page 0 holds a WithdrawBillsFragment or page 1 holds a RedBagBillsFragment,
                // and any other pairing does nothing.
                int page = viewPager.getCurrentItem();
                BaseFragment fragment = (BaseFragment) pagerAdapter.getFragments().get(page);
                if (page == 0 && fragment instanceof WithdrawBillsFragment) {
                    ((WithdrawBillsFragment)fragment).selectDate();
                } else if (page == 1 && fragment instanceof RedBagBillsFragment) {
                    ((RedBagBillsFragment)fragment).selectDate();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onTabClick(int position) {
        // Indicator tab taps go through setCurrentItem, so onPageSelected does the rest.
        viewPager.setCurrentItem(position);
    }
}
