/*
 * Lets the user pick a recipient for a decoration gift. It reads the item type and up to three
 * items from the launch intent and shows friend, following and fan lists in a three-page pager
 * with a tab indicator. showConfirmDialog builds a message with the nickname, item name and
 * validity days, and its OK button calls sendGift, which posts the item through
 * DecorationSendViewModel and reports success or the error.
 */
package com.dratavan.haha.decoration.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.dratavan.haha.R;
import com.dratavan.haha.binding.ViewPagerIndicatorBaseBinding;
import com.dratavan.haha.base.BaseBindingActivity;
import com.dratavan.haha.car.CarTabAdapter;
import com.dratavan.haha.common.MyFriendPagerAdapter;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.dratavan.haha.decoration.model.DecorationSendViewModel;
import com.dratavan.haha.home.fragment.AttentionListFragment;
import com.dratavan.haha.ui.im.friend.FriendListFragment;
import com.dratavan.haha.ui.relation.fans.FansListFragment;
import com.dratavan.haha.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.haha.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.xchat_android_core.decoration.backgroud.bean.BgInfo;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.home.bean.TabInfo;
import com.dratavan.xchat_android_core.utils.net.BalanceNotEnoughExeption;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;

import java.util.ArrayList;
import java.util.List;

@ActLayoutRes(R.layout.activity_select_friend)
public class SelectFriendActivity extends BaseBindingActivity<ViewPagerIndicatorBaseBinding> implements CarTabAdapter.OnTabClickListener{

    /**
     * One title per fragment from createFragments, in the same order.
     */
    private String[] tabTitles = new String[]{"好友", "关注", "粉丝",};
    /**
     * 1 is headwear, 2 is car and 3 is background, as showConfirmDialog matches them.
     */
    private int type;
    private CarInfo carInfo;
    private HeadWearInfo headWearInfo;
    private BgInfo bgInfo;

    /**
     * The int is stored under "isCar" but carries any of the three type codes; any item may be
     * null, since the extras take null values.
     */
    public static void start(Context context, int isCar, CarInfo carInfo, HeadWearInfo headWearInfo, BgInfo bgInfo) {
        Intent intent = new Intent(context, SelectFriendActivity.class);
        intent.putExtra("isCar", isCar);
        intent.putExtra("carInfo", carInfo);
        intent.putExtra("wearInfo", headWearInfo);
        intent.putExtra("bgInfo", bgInfo);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // Without the extra the type is 1; missing item extras come back as null.
        type = getIntent().getIntExtra("isCar", 1);
        carInfo = (CarInfo) getIntent().getSerializableExtra("carInfo");
        headWearInfo = (HeadWearInfo) getIntent().getSerializableExtra("wearInfo");
        bgInfo = (BgInfo) getIntent().getSerializableExtra("bgInfo");


        initTitleBar("赠送");
        // A limit of 3 keeps all three lists alive while switching pages.
        mBinding.viewPager.setOffscreenPageLimit(3);
        mBinding.viewPager.setAdapter(new MyFriendPagerAdapter(getSupportFragmentManager(), createFragments(), tabTitles));
        List<TabInfo> titles = new ArrayList<>(2);
        titles.add(new TabInfo(1, "好友"));
        titles.add(new TabInfo(2, "关注"));
        titles.add(new TabInfo(3, "粉丝"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        CarTabAdapter mAdapter = new CarTabAdapter(this, titles, 3);
        mAdapter.setOnTabClickListener(this);
        commonNavigator.setAdapter(mAdapter);
        mBinding.indicator.setNavigator(commonNavigator);
        // Binds the indicator to pager swipes; tab clicks reach the pager through onTabClick.
        ViewPagerHelper.bind(mBinding.indicator, mBinding.viewPager);
    }

    /**
     * Each list is created with true; the order must match tabTitles and the tab list in init.
     */
    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FriendListFragment.newInstance(true));
        fragments.add(AttentionListFragment.newInstance(true));
        fragments.add(FansListFragment.newInstance(true));
        return fragments;
    }

    @Override
    public void onTabClick(int position) {
        mBinding.viewPager.setCurrentItem(position);
    }

    public void showConfirmDialog(String uid, String nick) {
        String content = null;
        // Only the item matching type is named. If that item is null, or the type is not 1 to 3,
        // the method returns without a dialog; for example, type 2 with no car does nothing.
        if (type == 2 && carInfo != null){
            content = "您将赠送给" + nick + "“" + carInfo.getName() + "”\n有效期" + carInfo.getDays() + "天";
        }else if (type == 1 && headWearInfo != null){
            content = "您将赠送给" + nick + "“" + headWearInfo.getName() + "”\n有效期" + headWearInfo.getDays() + "天";
        }else if (type == 3 && bgInfo != null){
            content = "您将赠送给" + nick + "“" + bgInfo.getName() + "”\n有效期" + bgInfo.getDays() + "天";
        }else {
            return;
        }
        SpannableString message = new SpannableString(content);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.2F);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        // The nickname follows the five-character prefix
        int start = 5;
        message.setSpan(sizeSpan, start, start + nick.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        message.setSpan(colorSpan, start, start + nick.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        getDialogManager().showOkCancelDialog("购买提示", message, "确定", "取消", new ConfirmDialog.ConfirmListener2() {
            @Override
            public void onCancel() {
                getDialogManager().dismissDialog();
            }
            @Override
            public void onOk() {
                sendGift(uid);
            }
        });
    }

    /**
     * The chosen uid is the receiver. The progress dialog is dismissed on both outcomes, and a
     * balance error opens the recharge prompt instead of a toast.
     */
    private void sendGift(String uid) {
        getDialogManager().showProgressDialog(SelectFriendActivity.this);
        DecorationSendViewModel.getInstance().sendDecoration(type, headWearInfo, carInfo, bgInfo, uid).compose(bindToLifecycle()).
                subscribe(s -> {
                            getDialogManager().dismissDialog();
                            getDialogManager().showOkDialog("赠送成功");
                        },
                        throwable -> {
                            getDialogManager().dismissDialog();
                            if (throwable instanceof BalanceNotEnoughExeption) {
                                showBalanceNotEnoughDialog();
                            } else {
                                toast(throwable.getMessage());
                            }
                        });
    }
}
