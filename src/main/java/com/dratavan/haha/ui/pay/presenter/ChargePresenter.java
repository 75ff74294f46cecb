/*
 * Supplies a ChargeView with the cached profile of the logged-in user, the wallet balance and the
 * list of charge products. refreshUserInfo pushes the cached user at once and then starts the
 * wallet request inherited from PayPresenter. loadChargeList fetches products asynchronously and
 * passes them, or an error message, back to the view.
 */
package com.dratavan.haha.ui.pay.presenter;

import android.annotation.SuppressLint;

import com.dratavan.haha.ui.pay.view.ChargeView;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.ChargeBean;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;

import java.util.List;

public class ChargePresenter extends PayPresenter<ChargeView> {

    /**
     * 获取用户信息，填写用户信息相关UI
     */
    public void refreshUserInfo() {
        // Reads only the locally cached login user, so no request is made; if nothing is cached,
        // the name and avatar keep their current values.
        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
        if (userInfo != null) {
            getMvpView().showUserInfo(userInfo);
        }
        loadWalletInfo(false);
    }

    @SuppressLint("CheckResult")
    public void loadChargeList() {
        // The request is tied to the presenter lifecycle through bindToLifecycle, and an error
        // reaches the view only while a view is attached and the message is non-null.
        PayModel.get().getChargeList(1)
                .compose(bindToLifecycle())
                .subscribe(new BeanObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        handleChargeList((List<ChargeBean>) data);
                    }

                    @Override
                    public void onErrorMsg(String errStr) {
                        if (getMvpView() == null||errStr==null) return;
                        getMvpView().showLoadError(errStr);
                    }

                    private void handleChargeList(List<ChargeBean> list) {
                        getMvpView().showChargeList(list);
                    }
                });
    }

}
