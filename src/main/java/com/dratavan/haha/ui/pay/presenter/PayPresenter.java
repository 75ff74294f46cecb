/*
 * Loads the current user's wallet for any WalletView. The result is stored in walletInfo and in
 * PayModel's shared current wallet, and then passed to the view. Other code, such as
 * ChargeActivity's event handler, reads the balance back from PayModel.
 */
package com.dratavan.haha.ui.pay.presenter;

import android.annotation.SuppressLint;

import com.dratavan.haha.ui.pay.view.WalletView;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.base.AbstractMvpPresenter;
import com.dratavan.xchat_android_library.base.PresenterEvent;

public class PayPresenter<T extends WalletView> extends AbstractMvpPresenter<T> {


    protected WalletInfo walletInfo;

    @SuppressLint("CheckResult")
    public void loadWalletInfo(boolean fromCache) {
        // Passing true sends "no-cache" and passing false sends "max-stale", and the string goes
        // to PayModel.getWalletInfo unchanged; ChargePresenter passes false.
        String cacheStrategy = fromCache ? "no-cache" : "max-stale";
        // The subscription ends when the presenter emits DESTROY.
        PayModel.get().getWalletInfo(AuthModel.get().getCurrentUid(), cacheStrategy)
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .subscribe(new BeanObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        handleWalletInfo((WalletInfo) data);
                    }

                    @Override
                    public void onErrorMsg(String errStr) {
                        getMvpView().showWalletError(errStr);
                    }

                    private void handleWalletInfo(WalletInfo info) {
                        // PayModel is updated before the view is notified, so any read of
                        // getCurrentWalletInfo after that point sees this value.
                        walletInfo = info;
                        PayModel.get().setCurrentWalletInfo(info);
                        getMvpView().showWalletInfo(info);
                    }
                });
    }



}
