/*
 * Verifies the logged-in user's bound phone with an SMS code, then, depending on the verifyType
 * and isFogertPwd extras, moves on to another screen or switches itself to binding a new phone.
 * onCreate picks the layout from verifyType before setupListeners reads the cached user, fills the
 * locked phone field and wires the send-code and submit buttons. A successful PayModel.verifyCode
 * either hands off to another screen (type 1 to the bind-phone flow; type 2 and forgot-password to
 * ModifyPwdActivity) or clears the form, so the next submit calls AuthModel.bindPhone on the newly
 * entered number. The countdown timer is cancelled on that switch and on destroy.
 */
package com.dratavan.haha.ui.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dratavan.haha.R;
import com.dratavan.haha.Navigator;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.haha.ui.login.CodeCountDownTimer;
import com.dratavan.haha.ui.setting.event.PwdModifyEvent;
import com.dratavan.haha.ui.widget.ClearEditText;
import com.dratavan.haha.utils.net.ErrorConsumer;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.code.CodeModel;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.rxbus.RxBus;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class VerifyPhoneActivity extends BaseActivity {

    private Button submitButton;
    private EditText phoneEdit;
    private ClearEditText codeEdit;
    private Button sendCodeButton;
    private CodeCountDownTimer countDownTimer;

    /**
     * Read from the start extra. Any value other than 1 or 2 leads to the forgot-password or
     * in-place change-binding path after verification.
     */
    private int verifyType = 0;// 1 更换绑定手机号码 2 验证身份

    /**
     * Passed as the second argument to sendCode. setupListeners sets it to 7 for type 1 and 6 for
     * type 2, and other types keep 6; a successful verification sets it to 4 for any later send.
     */
    private int codeLength = 6;

    private boolean isForgetPwd;

    // Set once the old phone is verified in change-binding mode; the next submit binds the new one.
    private boolean bindingNewPhone;

    /**
     * Only verifyType is put in the intent, so isFogertPwd reads false for screens started through
     * this method.
     */
    public static void start(Context context, int verifyType) {
        Intent intent = new Intent(context, VerifyPhoneActivity.class);
        intent.putExtra("verifyType", verifyType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifyType = getIntent().getIntExtra("verifyType", 0);
        // bindViews and the mode switch later find their views by id in whichever layout is set
        // here.
        if (verifyType == 2) {
            setContentView(R.layout.activity_verify_identity);
        } else {
            setContentView(R.layout.activity_verify_phone);
        }
        bindViews();
        setupListeners();
    }

    private void bindViews() {
        submitButton = ((Button) findViewById(R.id.btn_regist));
        phoneEdit = ((EditText) findViewById(R.id.et_phone));
        codeEdit = ((ClearEditText) findViewById(R.id.et_code));
        sendCodeButton = ((Button) findViewById(R.id.btn_get_code));
    }

    @SuppressLint("CheckResult")
    protected void setupListeners() {
        UserInfo userInfo;
        if (verifyType == 1) {
            codeLength = 7;
            initTitleBar("验证已绑定手机号码");
        } else if (verifyType == 2) {
            codeLength = 6;
            initTitleBar("验证身份");
        } else {
            initTitleBar("验证已绑定手机号码");
        }

        // With no cached user or no phone there is nothing to verify against, so the screen closes
        // before any listener is attached.
        userInfo = UserModel.get().getCacheLoginUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getPhone())) {
            toast("用户手机号码为空，无法验证");
            finish();
            return;
        }

        isForgetPwd = getIntent().getBooleanExtra("isFogertPwd", false);

        // The phone field is filled and locked; it only becomes editable after the switch to
        // binding a new phone.
        phoneEdit.setText(userInfo.getPhone());
        phoneEdit.setEnabled(false);

        sendCodeButton.setOnClickListener(v -> {
            if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                toast("手机号不能为空");
                return;
            }
            // On success the returned message is toasted and a 60-second countdown, ticking each
            // second, starts on the send button; on error the error's message is toasted.
            CodeModel.get().sendCode(phoneEdit.getText().toString(), codeLength)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new SingleObserver<String>() {
                        @Override
                        public void onError(Throwable e) {
                            toast(e.getMessage());
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(String s) {
                            toast(s);
                            countDownTimer = new CodeCountDownTimer(sendCodeButton, 60000L, 1000L);
                            countDownTimer.start();
                        }
                    });
        });

        submitButton.setOnClickListener(v -> {
            if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                toast("手机号不能为空");
                return;
            }
            if (TextUtils.isEmpty(codeEdit.getText().toString())) {
                toast("验证码不能为空");
                return;
            }
            // After the switch, submit binds the entered phone, refreshes the cached user info
            // without waiting for it, and closes.
            if (bindingNewPhone) {
                AuthModel.get().bindPhone(phoneEdit.getText().toString(), codeEdit.getText().toString())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(s -> {
                            UserModel.get().requestUserInfo(AuthModel.get().getCurrentUid()).subscribe();
                            toast("绑定成功");
                            finish();
                        }, new ErrorConsumer(true));
                return;
            }
            // Otherwise the code is checked against the locked old phone; errors go to
            // ErrorConsumer and leave the form unchanged.
            PayModel.get().verifyCode(phoneEdit.getText().toString(), codeEdit.getText().toString())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(aBoolean -> {
                        codeLength = 4;
                        if (verifyType == 1) {// 直接执行绑定手机号码
                            Navigator.startBinderPhone(context, 0, true);
                            finish();
                            return;
                        } else if (verifyType == 2) {
                            // Type 2 first notifies RxBus subscribers with PwdModifyEvent(1), then
                            // opens password mode 3 and closes.
                            RxBus.get().post(new PwdModifyEvent(1));
                            ModifyPwdActivity.start(this, 3);
                            finish();
                            return;
                        }
                        // 忘记密码
                        if (isForgetPwd) {
                            // 直接设置密码即可
                            ModifyPwdActivity.start(this, 3);
                        } else {// 更换绑定
                            // Change-binding switch: the running countdown is cancelled and the
                            // send button reset, so a code can be sent to the new number at once.
                            // Both fields are cleared, and bindingNewPhone sends the next submit
                            // to bindPhone.
                            initTitleBar("更改绑定手机号码");
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            findViewById(R.id.text).setVisibility(View.GONE);
                            findViewById(R.id.ll_text).setVisibility(View.GONE);
                            sendCodeButton.setText(R.string.send_verification_code);
                            sendCodeButton.setClickable(true);
                            sendCodeButton.setBackgroundResource(R.drawable.shape_pink_gradient_5dp);
                            submitButton.setText("提交");
                            phoneEdit.setText("");
                            phoneEdit.setEnabled(true);
                            phoneEdit.requestFocus();
                            codeEdit.setText("");
                            bindingNewPhone = true;
                        }
                    }, new ErrorConsumer(true));
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running countdown together with the activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
