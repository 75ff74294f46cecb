/*
 * Income screen callbacks: click routing and the two withdraw check outcomes, added to
 * WalletView's.
 */
package com.dratavan.haha.ui.income.view;

import com.dratavan.haha.ui.pay.view.WalletView;

public interface IncomeView extends WalletView {
    void handleClick(int clickId);

    /**
     * 提现检查请求返回了结果
     */
    void onWithdrawApproved();

    /**
     * 提现检查请求没有返回结果
     */
    void onWithdrawFailed(String message);
}
