/*
 * Wallet screen presenter that reuses PayPresenter's wallet loading and forwards tab selection to
 * the attached MyWalletView.
 */
package com.dratavan.haha.ui.wallet.presenter;

import com.dratavan.haha.ui.pay.presenter.PayPresenter;
import com.dratavan.haha.ui.wallet.view.MyWalletView;

public class MyWalletPresenter extends PayPresenter<MyWalletView> {

    public void refreshWallet() {
        loadWalletInfo(true);
    }

    public void showWalletTab(int index) {
        getMvpView().onActionClick(index);
    }
}
