/*
 * Shows the user's diamond balance and sends taps to bill history, gold exchange and withdrawal
 * screens. Every registered click goes to the presenter's forwardClick, which calls back
 * handleClick, so the choice of screen is made in this activity. The balance is reloaded on each
 * onResume and shown with two decimals, or as "0" if the request fails. Withdrawal takes two
 * steps: a tap sets withdrawPending and asks the presenter for a check, and only the approved or
 * failed callback that finds the flag set opens a screen, clearing the flag first. Gold exchange
 * and approved withdrawal both go to their screen only when phone and payment password are bound;
 * otherwise they open password setup or phone binding.
 */
package com.dratavan.haha.ui.income.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseMvpActivity;
import com.dratavan.haha.ui.bills.BillGiftExpendActivity;
import com.dratavan.haha.ui.bills.BillGiftInComeActivity;
import com.dratavan.haha.ui.bills.RedBagBillsActivity;
import com.dratavan.haha.ui.bills.WithdrawBillsActivity;
import com.dratavan.haha.ui.exchange.gold.activity.ExchangeGoldActivity;
import com.dratavan.haha.ui.income.presenter.IncomePresenter;
import com.dratavan.haha.ui.income.view.IncomeView;
import com.dratavan.haha.ui.login.BinderPhoneActivity;
import com.dratavan.haha.ui.setting.ModifyPwdActivity;
import com.dratavan.haha.ui.withdraw.WithdrawActivity;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;

import java.util.Locale;

/**
 * 我的收益
 */

@CreatePresenter(IncomePresenter.class)
public class MyIncomeActivity extends BaseMvpActivity<IncomeView, IncomePresenter> implements View.OnClickListener, IncomeView {

    @BindView(R.id.tv_my_income_diamond_balance)
    TextView diamondBalanceTextView;
    @BindView(R.id.btn_my_income_exchange_gold)
    Button exchangeGoldButton;
    @BindView(R.id.btn_my_income_withdraw)
    Button withdrawButton;
    @BindView(R.id.rl_gift_record_income)
    View rlGiftRecordIncome;
    @BindView(R.id.rl_gift_record_expend)
    View rlGiftRecordExpend;
    @BindString(R.string.my_income)
    String titleContent;

    /**
     * Set only by a withdraw tap and cleared by the first withdraw callback to arrive, so one tap
     * opens at most one screen.
     */
    private boolean withdrawPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_income);
        // Must run before initTitleBar and initClickListeners, because titleContent and the view
        // fields are filled in by binding.
        ButterKnife.bind(this);
        initTitleBar(titleContent);
        initClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just at creation, so the balance refreshes after returning
        // from exchange or withdraw screens.
        getMvpPresenter().loadWalletInfo();
    }

    private void initClickListeners() {
        diamondBalanceTextView.setOnClickListener(this);
        exchangeGoldButton.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);
        rlGiftRecordIncome.setOnClickListener(this);
        rlGiftRecordExpend.setOnClickListener(this);
        // These two rows have no bound fields, so they are looked up by id here.
        findViewById(R.id.rl_red_packet_record).setOnClickListener(this);
        findViewById(R.id.rl_withdraw_record).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        getMvpPresenter().forwardClick(v.getId());
    }

    @Override
    public void showWalletInfo(WalletInfo walletInfo) {
        Log.i("MyIncomeActivity", "setupUserWalletBalance: " + walletInfo);
        // diamondNum is formatted in the device locale, e.g. 12.5 shows as "12.50", or "12,50"
        // where the comma is the decimal mark.
        diamondBalanceTextView.setText(String.format(Locale.getDefault(), "%.2f", walletInfo.diamondNum));
    }

    @Override
    public void showWalletError(String errorMsg) {
        // Any failure shows "0" in place of the balance.
        diamondBalanceTextView.setText("0");
    }

    @Override
    public void handleClick(int clickId) {
        switch (clickId) {
            case R.id.rl_red_packet_record:
                // 红包记录
                startActivity(new Intent(this, RedBagBillsActivity.class));
                break;
            case R.id.rl_gift_record_expend:
                // 送出礼物记录
                startActivity(new Intent(this, BillGiftExpendActivity.class));
                break;
            case R.id.rl_gift_record_income:
                // 收到礼物记录
                startActivity(new Intent(this, BillGiftInComeActivity.class));
                break;
            case R.id.rl_withdraw_record:
                // 提款记录
                startActivity(new Intent(this, WithdrawBillsActivity.class));
                break;
            case R.id.btn_my_income_withdraw:

                // Set before the request starts, so the later callback can tell that it answers a
                // tap.
                this.withdrawPending = true;
                getMvpPresenter().withdraw();
                break;
            case R.id.btn_my_income_exchange_gold:
                // Both bound opens the exchange screen; phone only opens ModifyPwdActivity with 3;
                // no phone opens phone binding.
                if (UserModel.get().getCacheLoginUserInfo().isBindPhone()
                        && UserModel.get().getCacheLoginUserInfo().isBindPaymentPwd()) {
                    startActivity(new Intent(MyIncomeActivity.this, ExchangeGoldActivity.class));

                } else {
                    if (UserModel.get().getCacheLoginUserInfo().isBindPhone()) {
                        ModifyPwdActivity.start(MyIncomeActivity.this, 3);
                    } else {
                        startActivity(new Intent(this, BinderPhoneActivity.class));
                    }
                }
                break;
        }
    }

    @Override
    public void onWithdrawApproved() {
        // Drops results that no pending tap is waiting for, such as a second callback after the
        // flag was cleared.
        if (!withdrawPending) {
            return;
        }
        withdrawPending = false;
        // Same three-way check as the gold exchange button.
        if (UserModel.get().getCacheLoginUserInfo().isBindPhone()
                && UserModel.get().getCacheLoginUserInfo().isBindPaymentPwd()) {
            startActivity(new Intent(MyIncomeActivity.this, WithdrawActivity.class));

        } else {
            if (UserModel.get().getCacheLoginUserInfo().isBindPhone()) {
                ModifyPwdActivity.start(MyIncomeActivity.this, 3);
            } else {
                startActivity(new Intent(this, BinderPhoneActivity.class));
            }
        }
    }

    @Override
    public void onWithdrawFailed(String message) {
        if (!withdrawPending) {
            return;
        }
        withdrawPending = false;
        // Opens phone binding whatever message is passed in.
        startActivity(new Intent(this, BinderPhoneActivity.class));
    }
}
