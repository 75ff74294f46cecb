/*
 * Lets the user bind or rebind a payout account by entering an account, a holder name and an SMS
 * code sent to the phone of the cached login user. onCreate assigns the views, prefills the fields
 * from the WithdrawInfo passed in the intent, and then installs the listeners. The code button
 * requests the SMS and starts a countdown, and the submit button sends all three texts to
 * WithdrawModel.binderAlipay. The submit button is shown only while every field is non-empty. A
 * successful bind posts a RefreshInfo event on the EventBus before finishing, so a screen
 * listening for it can reload its data.
 */
package com.dratavan.haha.ui.withdraw;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.haha.ui.login.CodeCountDownTimer;
import com.dratavan.haha.ui.widget.ClearEditText;
import com.dratavan.xchat_android_core.code.CodeModel;
import com.dratavan.xchat_android_core.redPacket.bean.RedPacketInfo;
import com.dratavan.xchat_android_core.user.IUserModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_core.withdraw.WithdrawModel;
import com.dratavan.xchat_android_core.withdraw.bean.RefreshInfo;
import com.dratavan.xchat_android_core.withdraw.bean.WithdrawInfo;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Single;

import org.greenrobot.eventbus.EventBus;

public class BinderAlipayActivity extends BaseActivity {

    private ClearEditText accountEdit;
    private ClearEditText nameEdit;
    private ClearEditText smsCodeEdit;

    private Button getCodeButton;
    private Button bindButton;
    private Button bindRequestButton;

    private TextView tipText;

    private View accountLine;
    private View nameLine;
    private View smsCodeLine;
    /**
     * One listener is shared by all three fields, so a change in any of them re-checks all three
     * through updateSubmitButton.
     */
    private ClearEditText.TextChangeListener focusTextWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binder_alipay);
        initTitleBar("绑定支付宝");

        // bindViews must run first because loadBoundAccount and setupListeners both dereference
        // the view fields it assigns.
        bindViews();
        loadBoundAccount();
        setupListeners();


    }

    private void setupListeners() {
        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts from the model singleton so that a missing cached user or phone becomes a
                // Single error instead of a code request, and no SMS is sent in that case.
                Single.just(UserModel.get())
                        .flatMap((IUserModel model) -> {
                            UserInfo userInfo = model.getCacheLoginUserInfo();
                            if (userInfo != null && userInfo.getPhone() != null) {
                                return Single.just(userInfo.getPhone());
                            } else {
                                return Single.error(new Throwable("null phone"));
                            }
                        })
                        .flatMap(phone -> {
                            // The phone from the previous step is passed with the fixed argument 5
                            // to CodeModel.sendCode, and that Single's result is what the observer
                            // below receives.
                            return CodeModel.get().sendCode(phone, 5);
                        })
                        .compose(bindToLifecycle())
                        .subscribe(new BeanObserver<String>() {
                            @Override
                            public void onSuccess(String data) {
                                onCodeSent(data);
                            }

                            @Override
                            public void onErrorMsg(String errorMsg) {
                                toast(errorMsg);
                            }

                            private void onCodeSent(String data) {
                                // Counts down 60 000 ms in 1 000 ms ticks on getCodeButton itself,
                                // and only after a successful send.
                                new CodeCountDownTimer(getCodeButton, 60 * 1000L, 1000L).start();
                                showCodeSentTip();
                            }
                        });
            }
        });
        bindRequestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the raw field texts without trimming them. The subscription ends at
                // DESTROY, so these callbacks cannot run against a destroyed activity.
                WithdrawModel.get().binderAlipay(accountEdit.getText().toString(), nameEdit.getText().toString(),
                        smsCodeEdit.getText().toString()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BeanObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        onBindSuccessCallback(data);
                    }

                    @Override
                    public void onErrorMsg(String errorMsg) {
                        BinderAlipayActivity.this.toast(errorMsg);
                    }

                    private void onBindSuccessCallback(String data) {
                        onBindSuccess();
                    }
                });
            }
        });

        focusTextWatcher = new ClearEditText.TextChangeListener() {
            @Override
            public void onTextChanged2(Editable s) {
                updateSubmitButton(s);
            }
        };
        accountEdit.setTextChangeListener(focusTextWatcher);
        nameEdit.setTextChangeListener(focusTextWatcher);
        smsCodeEdit.setTextChangeListener(focusTextWatcher);
    }

    /**
     * The Editable argument is not read, and visibility depends on all three fields. For example,
     * with the account and name filled but the code empty, bindButton stays visible and
     * bindRequestButton stays gone.
     */
    private void updateSubmitButton(Editable s) {
        if (accountEdit.getText() != null && accountEdit.getText().length() > 0
                && nameEdit.getText() != null && nameEdit.getText().length() > 0
                && smsCodeEdit.getText() != null && smsCodeEdit.getText().length() > 0) {
            bindButton.setVisibility(View.GONE);
            bindRequestButton.setVisibility(View.VISIBLE);
        } else {
            bindButton.setVisibility(View.VISIBLE);
            bindRequestButton.setVisibility(View.GONE);
        }
    }

    private void showCodeSentTip() {
        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
            try {
                // Masks the middle digits of the phone, so "12345678901" becomes "123****8901". A
                // phone shorter than seven characters makes substring throw, and the catch then
                // leaves the tip text unchanged.
                tipText.setText("  短信验证码已发送至"
                        + userInfo.getPhone().substring(0, 3) + "****" + userInfo.getPhone().substring(7)
                        + "\n请注意查收");
            } catch (Exception ignore) {
            }
        }
    }

    private void onBindSuccess() {
        toast("绑定成功");
        // RefreshInfo is the event WithdrawActivity.refreshEvent subscribes to, which reloads the
        // account and balance shown there.
        EventBus.getDefault().post(new RefreshInfo());
        finish();
    }

    private void loadBoundAccount() {
        WithdrawInfo withdrawInfo = (WithdrawInfo) getIntent().getSerializableExtra("withdrawInfo");
        RedPacketInfo redPacketInfo = (RedPacketInfo) getIntent().getSerializableExtra("redPacketInfo");
        // Without a withdrawInfo extra, the fields stay empty.
        if (withdrawInfo == null)
            return;
        // isNotBoundPhone is a boxed Boolean here. Only an explicit false prefills the account and
        // name, while null or true leave both fields empty.
        if (withdrawInfo.isNotBoundPhone != null && !withdrawInfo.isNotBoundPhone) {
            //已绑定
            accountEdit.setText(withdrawInfo.alipayAccount);
            nameEdit.setText(withdrawInfo.alipayAccountName);
        }
    }

    private void bindViews() {
        accountEdit = findViewById(R.id.et_phone);
        nameEdit = findViewById(R.id.et_name);
        smsCodeEdit = findViewById(R.id.et_smscode);
        // Caps the SMS code field at five characters.
        smsCodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        getCodeButton = findViewById(R.id.btn_get_code);
        bindButton = findViewById(R.id.btn_binder);
        bindRequestButton = findViewById(R.id.btn_binder_request);
        tipText = findViewById(R.id.tv_tip);

        accountLine = findViewById(R.id.line_account);
        nameLine = findViewById(R.id.line_name);
        smsCodeLine = findViewById(R.id.line_smscode);

        // The account field gets an email-style text keyboard. The literal 1 on the name field
        // equals InputType.TYPE_CLASS_TEXT, which is plain text.
        accountEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        nameEdit.setInputType(1);

        // When a field gains focus, its underline view is marked selected and the other two are
        // cleared. Losing focus does nothing, so the last focused field stays highlighted.
        accountEdit.setOnFocusChangeListener((view, focused) -> {
            if (focused) {
                accountLine.setSelected(true);
                nameLine.setSelected(false);
                smsCodeLine.setSelected(false);
            }
        });
        nameEdit.setOnFocusChangeListener((view, focused) -> {
            if (focused) {
                accountLine.setSelected(false);
                nameLine.setSelected(true);
                smsCodeLine.setSelected(false);
            }
        });
        smsCodeEdit.setOnFocusChangeListener((view, focused) -> {
            if (focused) {
                accountLine.setSelected(false);
                nameLine.setSelected(false);
                smsCodeLine.setSelected(true);
            }
        });
    }
}
