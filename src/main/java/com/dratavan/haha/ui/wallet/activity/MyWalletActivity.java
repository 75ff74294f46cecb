/*
 * Shows the user's gold balance and leads to the charge, exchange, income and bill screens, with
 * MyWalletPresenter supplied through the CreatePresenter annotation. onCreate binds views, builds
 * the title bar and wires clicks; onResume asks the presenter to refresh, and results come back
 * through showWalletInfo or showWalletError. onClick opens nothing itself: it passes the view id
 * to the presenter's showWalletTab, and onActionClick maps those same ids to the screens to start.
 */
package com.dratavan.haha.ui.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratavan.haha.Navigator;
import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseMvpActivity;
import com.dratavan.haha.base.TitleBar;
import com.dratavan.haha.ui.bills.ChargeBillsActivity;
import com.dratavan.haha.ui.income.activity.MyIncomeActivity;
import com.dratavan.haha.ui.pay.activity.ChargeActivity;
import com.dratavan.haha.ui.wallet.presenter.MyWalletPresenter;
import com.dratavan.haha.ui.wallet.view.MyWalletView;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;
import com.dratavan.xchat_android_library.utils.ScreenUtils;

import java.util.Locale;

@CreatePresenter(MyWalletPresenter.class)
public class MyWalletActivity extends BaseMvpActivity<MyWalletView, MyWalletPresenter> implements View.OnClickListener, MyWalletView {


    @BindView(R.id.tv_wallet_gold_num)
    TextView goldNumTextView;
    @BindView(R.id.btn_wanna_charge)
    Button   wannaChargeButton;
    @BindView(R.id.btn_exchange_gold)
    Button   btnExchangeGold;
    @BindView(R.id.rl_my_wallet_earnings)
    RelativeLayout earningsLayout;
    @BindView(R.id.iv_top_bg)
    ImageView      ivTopBg;

    private TitleBar titleBar;

    @BindString(R.string.my_gold_coin)
    String titleBarContent;
    @BindString(R.string.charge_bill)
    String billTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);

        // Binding must follow setContentView so the views exist, and must precede initTitleBar and
        // initViews, which read the bound fields and strings.
        ButterKnife.bind(this);
        initTitleBar(titleBarContent);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running in onResume reloads the balance each time the screen comes back to the front,
        // such as after charging.
        getMvpPresenter().refreshWallet();
    }

    @Override
    public void initTitleBar(String title) {
        titleBar = findViewById(R.id.title_bar);
        if (null != titleBar) {
            titleBar.setTitle(title);
            titleBar.setImmersive(false);
            titleBar.setTitleColor(getResources().getColor(R.color.white));
            titleBar.setLeftImageResource(R.drawable.icon_nav_back);
            titleBar.setLeftClickListener(v -> finish());
            titleBar.setCommonBackgroundColor(getResources().getColor(R.color.transparent));
        }
        titleBar.setActionTextColor(getResources().getColor(R.color.white_transparent_60));
        // The bill action's label is billTitle, which is only set once binding has run.
        titleBar.addAction(new TitleBar.TextAction(billTitle) {
            @Override
            public void performAction(View view) {
                startActivity(new Intent(MyWalletActivity.this, ChargeBillsActivity.class));
            }
        });
    }

    private void initViews() {
        goldNumTextView.setOnClickListener(this);
        wannaChargeButton.setOnClickListener(this);
        earningsLayout.setOnClickListener(this);

        // Height follows the screen width at 954:1125; on a 1080-pixel-wide screen it is 1080 *
        // 954 / 1125 = 915 after integer division.
        ivTopBg.getLayoutParams().height = ScreenUtils.getScreenWidth(this) * 954 / 1125;
        btnExchangeGold.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // All four clickable views share this handler; only the view id tells them apart.
        getMvpPresenter().showWalletTab(v.getId());
    }

    @Override
    public void showWalletInfo(WalletInfo walletInfo) {
        // Two decimals in the device locale: 12.5 shows as "12.50", or "12,50" where a comma is
        // the decimal separator.
        goldNumTextView.setText(String.format(Locale.getDefault(), "%.2f", walletInfo.goldNum));
    }

    @Override
    public void showWalletError(String errorContent) {
        // On error a plain "0" is shown, without the two-decimal format.
        goldNumTextView.setText("0");
    }

    @Override
    public void onActionClick(int id) {
        // R.id.tv_wallet_gold_num has no case, so if that id comes back here nothing opens.
        switch (id) {
            case R.id.btn_wanna_charge:
                startActivity(new Intent(MyWalletActivity.this, ChargeActivity.class));
                break;
            case R.id.btn_exchange_gold:
                Navigator.startExchangeGold(MyWalletActivity.this);
                break;
            case R.id.rl_my_wallet_earnings:
                startActivity(new Intent(MyWalletActivity.this, MyIncomeActivity.class));
                break;
        }
    }




}
