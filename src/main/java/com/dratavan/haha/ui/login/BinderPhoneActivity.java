/*
 * Binds a phone number to the logged-in account through a two-step form. A code button checks the
 * typed number and asks CodeModel to send a code, and a request button sends the number and code
 * to AuthModel.bindPhone. onCreate must run initViews before initListeners, because every listener
 * reads the view fields that initViews fills. A shared text listener swaps which bind button is
 * visible. On success onBindSuccess updates the cached user, may open ModifyPwdActivity, and then
 * finishes.
 */
package com.dratavan.haha.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.haha.ui.setting.ModifyPwdActivity;
import com.dratavan.haha.ui.widget.ClearEditText;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.code.CodeModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.text.NumberFormat;

public class BinderPhoneActivity extends BaseActivity {
    private ClearEditText phoneEdit;
    private ClearEditText smsCodeEdit;
    private Button getCodeButton;
    private Button bindButton;
    private Button bindRequestButton;
    private View phoneLine;
    private View smsCodeLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binder_phone);
        // The isChangePhone extra only picks the title; the bind flow below is the same either
        // way.
        if (getIntent().getBooleanExtra("isChangePhone", false)) {
            initTitleBar("更换手机");
        } else {
            initTitleBar("绑定手机");
        }
        initViews();
        initData();
        initListeners();
    }

    private void initData() {

    }

    private void initViews() {
        phoneEdit = findViewById(R.id.et_phone);
        smsCodeEdit = findViewById(R.id.et_smscode);
        getCodeButton = findViewById(R.id.btn_get_code);
        bindButton = findViewById(R.id.btn_binder);
        bindRequestButton = findViewById(R.id.btn_binder_request);
        phoneLine = findViewById(R.id.line_phone);
        smsCodeLine = findViewById(R.id.line_smscode);
    }

    private void initListeners() {
        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text must parse as an integer, give a nonzero intValue and be
                // exactly 11 characters long. A parse failure, such as empty input, leaves num
                // null and is only logged, so it ends at the toast below.
                final String phoneString = phoneEdit.getText().toString().trim();
                Number num = null;
                try {
                    NumberFormat formatter = NumberFormat.getIntegerInstance();
                    num = formatter.parse(phoneString);
                } catch (Exception ex) {
                    Log.e("bind phone", ex.getMessage(), ex);
                }

                if (num == null || num.intValue() == 0 || phoneString.length() != 11) {
                    Toast.makeText(BasicConfig.INSTANCE.getAppContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // bindUntilEvent ties the request to the activity lifecycle, so it is ended once
                // the activity is destroyed rather than calling back into a torn-down screen.
                CodeModel.get().sendCode(phoneString, 4)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new SingleObserver<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onSuccess(String s) {
                                toast(s);
                                // The countdown starts only after the send succeeds, and it gets
                                // the button with a 60 000 and a 1 000 argument. A failed send
                                // only toasts and leaves the button untouched.
                                new CodeCountDownTimer(getCodeButton, 60 * 1000, 1000).start();
                            }

                            @Override
                            public void onError(Throwable e) {
                                toast(e.getMessage());
                            }
                        });
            }
        });

        bindRequestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog opened here is closed on both paths, in onError below and in
                // onBindSuccess. Both fields are sent as typed, without the trim or 11-character
                // check used by the code button.
                getDialogManager().showProgressDialog(BinderPhoneActivity.this, "正在绑定请稍后...");
                AuthModel.get().bindPhone(phoneEdit.getText().toString(), smsCodeEdit.getText().toString())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new SingleObserver<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onSuccess(String s) {
                                onBindSuccess();
                            }

                            @Override
                            public void onError(Throwable e) {
                                getDialogManager().dismissDialog();
                                toast(e.getMessage());
                            }
                        });
            }
        });
        // One listener can serve both fields because updateButtonVisibility rereads both edits
        // instead of using the text that changed.
        textWatcher = editable -> updateButtonVisibility(editable);

        phoneLine.setSelected(false);
        smsCodeLine.setSelected(false);
        phoneEdit.setTextChangeListener(textWatcher);
        smsCodeEdit.setTextChangeListener(textWatcher);
        // Only the phone field has a focus listener, so the phone field losing focus is what
        // highlights the code underline.
        phoneEdit.setOnFocusChangeListener((view, hasFocus) -> updateLineSelection(view, hasFocus));
    }

    private void updateLineSelection(View view, boolean hasFocus) {
        phoneLine.setSelected(hasFocus);
        smsCodeLine.setSelected(!hasFocus);
    }


    private ClearEditText.TextChangeListener textWatcher;

    /**
     * Shows bindRequestButton and hides bindButton only when both fields hold at least one
     * character. For example, phone "138" with an empty code shows bindButton. The editable
     * argument is ignored.
     */
    private void updateButtonVisibility(Editable editable) {

        if (phoneEdit.getText() != null && phoneEdit.getText().length() > 0 &&
                smsCodeEdit.getText() != null && smsCodeEdit.getText().length() > 0) {
            bindButton.setVisibility(View.GONE);
            bindRequestButton.setVisibility(View.VISIBLE);
        } else {
            bindButton.setVisibility(View.VISIBLE);
            bindRequestButton.setVisibility(View.GONE);
        }

    }

    private void onBindSuccess() {
        String phone = phoneEdit.getText().toString();
        // The cached user is patched at once so readers see the new phone. requestUserInfo then
        // reloads it without waiting for the result. With no cached user, only the reload runs.
        UserInfo cacheLoginUserInfo = UserModel.get().getCacheLoginUserInfo();
        if (cacheLoginUserInfo != null) {
            cacheLoginUserInfo.setPhone(phone);
            cacheLoginUserInfo.setBindPhone(true);
        }
        UserModel.get().requestUserInfo(AuthModel.get().getCurrentUid()).subscribe();
        getDialogManager().dismissDialog();
        toast("绑定成功");

        // A pageType of 1 or 2 opens ModifyPwdActivity with that same value. A value of 0, which
        // is also the default when the extra is missing, or any other value just closes this
        // screen.
        int pageType = getIntent().getIntExtra("pageType",0);
        if(pageType == 1){
            ModifyPwdActivity.start(context,1);
        }else if(pageType == 2){
            ModifyPwdActivity.start(context,2);
        }

        finish();
    }
}
