/*
 * Turns a typed diamond amount into a gold preview, checks it before an exchange, and runs the
 * exchange through PayModel. calculateGold and checkInput both parse the text as a long and
 * require a multiple of 10. checkInput also compares the amount against the cached walletInfo
 * inherited from PayPresenter. exchangeGold2 replaces that cache with the wallet the server
 * returns, so later checks use the new balance.
 */
package com.dratavan.haha.ui.exchange.gold.presenter;

import android.annotation.SuppressLint;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.dratavan.haha.R;
import com.dratavan.haha.ui.exchange.gold.view.ExchangeGoldView;
import com.dratavan.haha.ui.pay.presenter.PayPresenter;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;

/**
 * 魔力兑换
 */

public class ExchangeGoldPresenter extends PayPresenter<ExchangeGoldView> {
    /**
     * 计算魔力
     */
    public void calculateGold(String input) {
        if (getMvpView() != null) {
            // isNumeric rejects any non-digit character, including a leading minus sign, so
            // negative input previews as 0.
            if (StringUtil.isEmpty(input) || !isNumeric(input)) {
                getMvpView().showGoldNum("" + 0);
            } else {
                Long inputValue;
                try {
                    // A digits-only string can still be too large for a long, for example 20
                    // digits, so parsing can fail here.
                    inputValue = Long.parseLong(input);
                } catch (NumberFormatException e) {
                    getMvpView().showGoldNum("" + 0);
                    return;
                }
                if (isTenMultiple(inputValue)) {
                    // The amount times the stored rate is cast to int before display.
                    int value = (int) (inputValue * SharedPreferenceUtils.getExchangeGoldRate());
                    getMvpView().showGoldNum("" + value);
                } else {
                    // An amount that is not a multiple of 10, such as 25, previews 0 rather than a
                    // partial result.
                    getMvpView().showGoldNum("" + 0);
                }
            }
        }

    }

    /**
     * 判断输入
     */
    public void checkInput(String input) {
        if (getMvpView() != null) {
            if (StringUtil.isEmpty(input)) {
                getMvpView().showInputError(R.string.exchange_gold_error_empty_input);
                return;
            }
            // Checks run in order: empty, valid number, non-negative multiple of 10, then balance.
            // Only the first failure is reported, and onInputChecked runs only when all checks pass.
            Long inputValue;
            try {
                // No digit check happens first, so "-10" parses and is rejected by the sign test
                // below. Letters or overflow report the not-a-multiple-of-ten message.
                inputValue = Long.parseLong(input);
            } catch (NumberFormatException e) {
                getMvpView().showInputError(R.string.exchange_gold_error_is_not_ten_multiple);
                return;
            }
            // 1、判断是否是十的倍数
            if (inputValue < 0 || !isTenMultiple(inputValue)) {
                getMvpView().showInputError(R.string.exchange_gold_error_is_not_ten_multiple);
                return;
            }
            // 2、余额不足
            if (walletInfo != null) {
                if (inputValue > walletInfo.getDiamondNum()) {
                    getMvpView().showInputError(R.string.exchange_gold_error_diamond_less);
                    return;
                }
            }

            getMvpView().onInputChecked(inputValue);
        }
    }

    /**
     * 判断一个值是否是10的倍数
     */
    private boolean isTenMultiple(long value) {
        // Zero counts as a multiple, so "0" passes this test in both callers.
        return value % 10 == 0;
    }

    /**
     * 判断一个字符串是否是纯数字
     */
    private boolean isNumeric(String str) {
        // Scans from the last character toward the first and returns true once the index drops
        // below 0. An empty string returns true at once, which is why callers test for empty input
        // first.
        int i = str.length();

        do {
            --i;
            if (i < 0) {
                return true;
            }
        } while (Character.isDigit(str.charAt(i)));

        return false;
    }

    /**
     * @param password
     * @param diamondNum
     */
    @SuppressLint("CheckResult")
    public void exchangeGold2(String password, int diamondNum) {
        // On success the returned wallet is cached and shown before exchangeGoldSuccess is called.
        // The subscription is bound to the view's lifecycle.
        PayModel.get().exchangeGold(diamondNum, password)
                .compose(bindToLifecycle())
                .subscribe(new BeanObserver<WalletInfo>() {
                    @Override
                    public void onSuccess(WalletInfo walletInfo) {
                        ExchangeGoldPresenter.this.walletInfo = walletInfo;
                        getMvpView().updateWalletInfo(walletInfo);
                        getMvpView().exchangeGoldSuccess(walletInfo);
                    }

                    @Override
                    public void onErrorMsg(String msg) {
                        getMvpView().exchangeGoldFail(msg);
                    }
                });
    }


}
