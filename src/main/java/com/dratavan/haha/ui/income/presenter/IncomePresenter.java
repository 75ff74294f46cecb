/*
 * Fetches wallet info and runs a phone-binding check before withdrawal, reporting each outcome to
 * IncomeView. forwardClick passes click ids straight back to the view, which picks the screen.
 * Both requests are composed with bindToLifecycle before subscribing.
 */
package com.dratavan.haha.ui.income.presenter;

import android.annotation.SuppressLint;

import com.dratavan.haha.ui.bindphone.BindPhoneModel;
import com.dratavan.haha.ui.income.view.IncomeView;
import com.dratavan.haha.ui.pay.presenter.PayPresenter;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IncomePresenter extends PayPresenter<IncomeView> {
    /**
     * Created once per presenter; withdraw uses its API for the check.
     */
    private BindPhoneModel api;

    public IncomePresenter() {
        api = new BindPhoneModel();
    }

    @SuppressLint("CheckResult")
    public void loadWalletInfo() {
        // Asks for the current user's wallet with "no-cache" as the second argument; success goes
        // to showWalletInfo, errors to showWalletError with a fixed message.
        PayModel.get().getWalletInfo(AuthModel.get().getCurrentUid(), "no-cache")
                .compose(bindToLifecycle())
                .subscribe(new BeanObserver<WalletInfo>() {
                    @Override
                    public void onSuccess(WalletInfo walletInfo) {
                        handleWalletInfo(walletInfo);
                    }

                    @Override
                    public void onErrorMsg(String errorMsg) {
                        getMvpView().showWalletError("请求错误");
                    }

                    private void handleWalletInfo(WalletInfo walletInfo) {
                        getMvpView().showWalletInfo(walletInfo);
                    }
                });
    }

    /**
     * Holds no logic; the view maps the id to a screen.
     */
    public void forwardClick(int clickId) {
        getMvpView().handleClick(clickId);
    }

    @SuppressLint("CheckResult")
    public void withdraw() {
        // Runs on the io scheduler and delivers on the main thread, so the view callbacks can
        // start activities.
        api.getApi().isBindPhone(String.valueOf(AuthModel.get().getCurrentUid()))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleWithdrawResult(result));
    }

    private void handleWithdrawResult(ServiceResult<String> value) throws Exception {
        // Only a non-null response counts as approval; its fields are not examined.
        if (value != null) {
            getMvpView().onWithdrawApproved();
        } else {
            getMvpView().onWithdrawFailed("请求错误");
        }
    }
}
