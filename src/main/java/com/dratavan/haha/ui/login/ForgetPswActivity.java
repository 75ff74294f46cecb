/*
 * Resets a forgotten password. A click on the title view sends an SMS code of type 3 to the
 * entered phone and starts a countdown on that same view. The submit button checks the phone, code
 * and password, then asks AuthModel to reset the password and closes on success. The timer is kept
 * in a field so that onDestroy can cancel it.
 */
package com.dratavan.haha.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseBindingActivity;
import com.dratavan.haha.binding.LoginBinding2;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.code.CodeModel;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * "忘记密码": phone, SMS code (type 3) and a new login password.
 */
@ActLayoutRes(R.layout.activity_forget_psw)
public class ForgetPswActivity extends BaseBindingActivity<LoginBinding2> {

    /**
     * Null until a code has been sent; a new timer replaces it on each successful send.
     */
    private CodeCountDownTimer timer;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ForgetPswActivity.class));
    }

    @Override
    protected void init() {
        initTitleBar("忘记密码");
        mBinding.setListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Read once here and used by both buttons.
        String phone = mBinding.phoneInput.getText().toString();
        if (v == mBinding.title) {
            // Only the length is checked: any 11 characters pass.
            if (phone.length() != 11) {
                toast("手机号码不正确");
                return;
            }
            // Bound to destroy; on success the server's returned text is shown as it is.
            CodeModel.get().sendCode(phone, 3)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new SingleObserver<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(String s) {
                            toast(s);
                            // The timer is given 60000 ms and a 1000 ms step, and it runs on the
                            // title view that was clicked.
                            timer = new CodeCountDownTimer(mBinding.title, 60000, 1000);
                            timer.start();
                        }

                        @Override
                        public void onError(Throwable e) {
                            toast(e.getMessage());
                        }
                    });
        } else if (v == mBinding.submitButton) {
            String code = mBinding.codeInput.getText().toString();
            String password = mBinding.passwordInput.getText().toString();
            // Submit checks only that the phone is not empty, not its length as the send path
            // does.
            if (TextUtils.isEmpty(phone)) {
                toast("手机号码不能为空");
            } else if (TextUtils.isEmpty(code)) {
                toast("验证码不能为空");
            } else if (password.length() < 6 || password.length() > 16) {
                toast("请输入6-16位密码");
            } else {
                getDialogManager().showProgressDialog(this, "请稍后");
                // Disposed on destroy; the progress dialog is dismissed on both outcomes, and the
                // screen closes only on success.
                AuthModel.get().requestResetPsw(phone, code, password)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new SingleObserver<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onSuccess(String s) {
                                getDialogManager().dismissDialog();
                                toast("重置密码成功");
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                getDialogManager().dismissDialog();
                                toast(e.getMessage());
                            }
                        });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks on a view that is going away.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
