/*
 * Lets a new user pick a gender before the profile step: 1 for the boy tile and 2 for the girl
 * tile, prefilled from third-party account info when it exists. Confirming opens
 * AddUserInfoActivity with that value while this screen stays open until a UserInfo arrives on the
 * EventBus. The bus registration spans onCreate to onDestroy, and pressing back logs out before
 * closing.
 */
package com.dratavan.haha.ui.login;

import android.os.Bundle;
import android.view.View;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.dratavan.haha.R;
import com.dratavan.haha.binding.GenderSelectBaseBinding;
import com.dratavan.haha.base.BaseBindingActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.entity.ThirdUserInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActLayoutRes(R.layout.activity_select_sex)
public class SelectSexActivity extends BaseBindingActivity<GenderSelectBaseBinding> {
    /**
     * 0 means nothing chosen; it stays 0 only when no third-party info exists and no tile has been
     * tapped.
     */
    private int gender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must pair with the unregister in onDestroy so the bus keeps no reference after the
        // screen closes.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void init() {
        setSwipeBackEnable(false);
        mBinding.setClickListener(this);
        //新性别选择之前，先赋默认值
        ThirdUserInfo userInfo = AuthModel.get().getThirdUserInfo();
        if (userInfo != null) {
            if (!StringUtil.isEmpty(userInfo.getUserGender())) {
                // Only "m" maps to 1; any other non-empty value maps to 2.
                if (userInfo.getUserGender().equals("m")) {
                    gender = 1;
                    mBinding.boyIcon.setSelected(true);
                    mBinding.girlIcon.setSelected(false);
                } else {
                    gender = 2;
                    mBinding.boyIcon.setSelected(false);
                    mBinding.girlIcon.setSelected(true);
                }
            } else {
                //当用户信息获取不到性别数据的时候，默认给一个性别
                gender = 1;
                mBinding.boyIcon.setSelected(true);
                mBinding.girlIcon.setSelected(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving with back clears the login state instead of keeping a half-set-up account signed
        // in.
        AuthModel.get().logout();
        finish();
    }

    @Override
    public void onClick(View view) {
        // The base class sees the click first, then the gender tiles and the confirm button are
        // handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ff_boy:
                mBinding.boyIcon.setSelected(true);
                mBinding.girlIcon.setSelected(false);
                gender = 1;
                break;
            case R.id.ff_girl:
                mBinding.boyIcon.setSelected(false);
                mBinding.girlIcon.setSelected(true);
                gender = 2;
                break;
            case R.id.ok_btn:
                // This check only fires when neither prefill nor a tap set a gender.
                if (gender == 0) {
                    toast("请选择性别");
                    return;
                }
                AddUserInfoActivity.start(this, gender);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentUserInfoComplete(UserInfo userInfo) {
        finish();
    }
}
