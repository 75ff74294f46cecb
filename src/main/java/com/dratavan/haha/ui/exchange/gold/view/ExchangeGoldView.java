/*
 * Extends WalletView with the exchange callbacks; the presenter calls showGoldNum for each edit
 * and onInputChecked or showInputError for each button press.
 */
package com.dratavan.haha.ui.exchange.gold.view;

import com.dratavan.haha.ui.pay.view.WalletView;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;

/**
 * The diamonds-to-gold exchange screen as ExchangeGoldPresenter drives it.
 */
public interface ExchangeGoldView extends WalletView {

    void showGoldNum(String goldNum);

    void showInputError(int error);

    void onInputChecked(Long diamondNum);

    void updateWalletInfo(WalletInfo walletInfo);

    void exchangeGoldSuccess(WalletInfo walletInfo);

    void exchangeGoldFail(String error);
}
