/*
 * The screen only gathers input and shows results; ExchangeGoldPresenter does the sums and checks
 * and answers through ExchangeGoldView. Each edit asks for a gold preview and the button asks for
 * a check. A passed check stores the amount and opens the password dialog, and the password
 * callback then sends the exchange for the stored amount.
 */
package com.dratavan.haha.ui.exchange.gold.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.xchat_android_library.base.AbstractMvpActivity;
import com.dratavan.haha.ui.exchange.gold.presenter.ExchangeGoldPresenter;
import com.dratavan.haha.ui.exchange.gold.view.ExchangeGoldView;
import com.dratavan.haha.ui.widget.password.PasswordDialogFragment;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;
import com.dratavan.xchat_android_library.utils.SingleToastUtil;
import com.dratavan.xchat_android_library.utils.codec.DESUtils;

import java.util.Locale;

/**
 * Exchanges diamonds for gold: the amount typed previews the gold at the exchange rate; the
 * exchange button checks the amount, then asks for the payment password and sends both.
 */
@CreatePresenter(ExchangeGoldPresenter.class)
public class ExchangeGoldActivity extends AbstractMvpActivity<ExchangeGoldView, ExchangeGoldPresenter>
        implements ExchangeGoldView, View.OnClickListener, PasswordDialogFragment.OnPasswordInputListener {

    private TextView diamondBalanceText;
    private TextView goldBalanceText;
    private EditText diamondInput;
    private TextView goldPreviewText;
    /**
     * The amount that last passed the presenter's check; it is null until then, and the password
     * callback sends nothing while it is null.
     */
    private Long checkedDiamondNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_gold);
        diamondBalanceText = findViewById(R.id.tv_diamond_balance);
        goldBalanceText = findViewById(R.id.tv_gold_balance);
        diamondInput = findViewById(R.id.et_diamond_num);
        goldPreviewText = findViewById(R.id.tv_gold_preview);
        findViewById(R.id.btn_exchange).setOnClickListener(this);
        diamondInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the clear after a successful exchange, so the
                // preview follows the field; an empty string also goes to the presenter.
                getMvpPresenter().calculateGold(s.toString());
            }
        });
        // Asks the presenter for the balances once at start; they arrive through showWalletInfo.
        getMvpPresenter().loadWalletInfo(true);
    }

    @Override
    public void onClick(View v) {
        // Only the exchange button has this listener, so the view is not checked. The raw text
        // goes to the presenter, which answers with onInputChecked or showInputError.
        getMvpPresenter().checkInput(diamondInput.getText().toString());
    }

    @Override
    public void onInputChecked(Long diamondNum) {
        checkedDiamondNum = diamondNum;
        // The amount is stored first because the password comes back later through
        // onPasswordInput, not as a return value.
        PasswordDialogFragment.newInstance(diamondNum).show(getSupportFragmentManager(), "PassWordFragment");
    }

    @Override
    public void onPasswordInput(String password) {
        if (checkedDiamondNum != null) {
            // The password goes through DESUtils.DESAndBase64 before it leaves the screen, and the
            // stored amount is sent as an int.
            getMvpPresenter().exchangeGold2(DESUtils.DESAndBase64(password), checkedDiamondNum.intValue());
        }
    }

    @Override
    public void showGoldNum(String goldNum) {
        goldPreviewText.setText(goldNum);
    }

    @Override
    public void showInputError(int error) {
        SingleToastUtil.showToast(this, error);
    }

    @Override
    public void showWalletInfo(WalletInfo info) {
        updateWalletInfo(info);
    }

    @Override
    public void showWalletError(String error) {
        SingleToastUtil.showToast(this, error);
    }

    @Override
    public void updateWalletInfo(WalletInfo walletInfo) {
        // Two decimals in the user's locale: 1234.5 shows as 1234.50, or as 1234,50 where a comma
        // is the decimal mark.
        diamondBalanceText.setText(String.format(Locale.getDefault(), "%.2f", walletInfo.getDiamondNum()));
        goldBalanceText.setText(String.format(Locale.getDefault(), "%.2f", walletInfo.getGoldNum()));
    }

    @Override
    public void exchangeGoldSuccess(WalletInfo walletInfo) {
        // Clearing the field also runs afterTextChanged, so the presenter recomputes the preview
        // for an empty amount.
        diamondInput.setText("");
        SingleToastUtil.showToast(this, R.string.exchange_gold_success);
    }

    @Override
    public void exchangeGoldFail(String error) {
        SingleToastUtil.showToast(this, error);
    }
}
