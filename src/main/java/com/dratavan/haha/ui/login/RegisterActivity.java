/*
 * Runs the registration screen: a valid-length phone requests a verification code, and a
 * successful send starts a one-minute countdown on the get-code button. Registering needs the
 * agreement icon selected, a non-empty code and input that passes validateInput; success posts
 * RegisterSuccessEvent, starts a login with the same phone and password, and closes the screen.
 * Every bound view routes through onClick, which re-reads the phone into a shared field that the
 * register and login callbacks later use. Network calls made through compose are tied to DESTROY,
 * and onDestroy cancels the current timer and dismisses any dialog.
 */
package com.dratavan.haha.ui.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dratavan.haha.R;
import com.dratavan.haha.binding.ActivityRegisterBinding;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.haha.ui.login.event.RegisterSuccessEvent;
import com.dratavan.haha.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.code.CodeModel;
import com.dratavan.xchat_android_library.utils.StringUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the most recently started timer; onDestroy cancels this one.
     */
    private CodeCountDownTimer codeTimer;
    /**
     * Set on the register click and read again by the login that follows a successful
     * registration.
     */
    private String password;
    /**
     * Written by validateInput when it rejects input and shown by onClick's else branch.
     */
    private String errorMessage;
    private ActivityRegisterBinding binding;
    /**
     * Overwritten on every click, so register and the follow-up login use the text present at the
     * register click.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        initTitleBar("注册");
        selectAgreement();
        bindClickListeners();
    }

    public void selectAgreement() {
        // The icon's selected state stands for accepting the agreement; the screen starts accepted
        // and the register branch refuses when it is cleared.
        binding.ivAgreen.setSelected(true);
    }

    public void bindClickListeners() {
        // Hands this activity to the data-binding layout, so clicks on its bound views arrive at
        // onClick below.
        binding.setClickListener(this);
    }

    private void startCodeCountDown(String phone2) {
        // Shows the string delivered by sendCode's success callback, then starts the countdown.
        toast(phone2);
        // 60000 ms total with 1000 ms ticks, drawn on btnGetCode.
        codeTimer = new CodeCountDownTimer(binding.btnGetCode, 60000, 1000);
        codeTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code send ever succeeded.
        if (codeTimer != null)
            codeTimer.cancel();
        // Clears a progress dialog left open by a registration still pending at destroy time.
        getDialogManager().dismissDialog();
    }

    public void onClick(View v) {
        phone = binding.etPhone.getText().toString();
        switch (v.getId()) {
            case R.id.btn_get_code:
                // Only the length is checked, so a 10-character entry is rejected with the
                // invalid-number toast.
                if (phone.length() == 11) {
                    CodeModel.get().sendCode(phone, 1)
                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(new SingleObserver<String>() {

                                public void onSubscribe(Disposable d) {

                                }

                                public void onSuccess(String s) {
                                    onCodeSent(s);
                                }

                                public void onCodeSent(String s) {
                                    startCodeCountDown(s);
                                }

                                // On failure no timer starts and the button stays clickable for a
                                // retry.
                                public void onError(Throwable e) {
                                    toast(e.getMessage());
                                }
                            });
                } else {
                    toast("手机号码不正确");
                }
                break;
            case R.id.btn_regist:
                // The agreement is checked before the code and the password, so its toast wins
                // when several are missing.
                if (!binding.ivAgreen.isSelected()) {
                    toast("请先阅读并同意用户协议");
                    return;
                }
                password = binding.etPassword.getText();
                String code = binding.etCode.getText().toString();
                if (StringUtils.isEmpty(code)) {
                    toast("验证码不能为空");
                    return;
                }
                // Phone length is not rechecked here; validateInput only requires a non-empty
                // phone.
                if (validateInput(phone, password)) {
                    // Each callback of the register call dismisses this dialog.
                    getDialogManager().showProgressDialog(RegisterActivity.this, "正在注册...");
                    AuthModel.get().register(phone, code, password)
                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(new SingleObserver<String>() {

                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onSuccess(String o) {
                                    onRegisterSuccess(o);
                                }

                                public void onRegisterSuccess(String o) {
                                    Logger.d(o);
                                    toast("注册成功！");
                                    // The event is posted before the login starts, so subscribers
                                    // hear of registration whatever the login does.
                                    EventBus.getDefault().post(new RegisterSuccessEvent());
                                    //注册成功，直接调用登陆接口
                                    AuthModel.get().login(phone, password)
                                            .subscribe(new SingleObserver<Object>() {

                                                public void onSubscribe(Disposable d) {

                                                }

                                                public void onSuccess(Object result) {

                                                }

                                                public void onError(Throwable e) {
                                                    Logger.e(e, "login after register failed");
                                                    toast(e.getMessage());
                                                }
                                            });
                                    // The dialog is dismissed and the screen finished right after
                                    // the login is subscribed, without waiting for its result; a
                                    // failed login is still logged and toasted.
                                    getDialogManager().dismissDialog();
                                    finish();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // The screen stays open after a failed registration so the
                                    // user can retry.
                                    toast(e.getMessage());
                                    getDialogManager().dismissDialog();
                                }
                            });
                } else {
                    toast(errorMessage);
                }
                break;
            case R.id.iv_agreen:
                binding.ivAgreen.setSelected(!binding.ivAgreen.isSelected());
                break;
            case R.id.ll_agreen:
                // The agreement page path is appended to the core server base URL.
                openWebPage(UriProvider.IM_SERVER_URL + "/h5/modules/rules/protocol.html");
                break;
        }
    }

    /**
     * The password is tested first, so "12345" (under 6 characters) returns the password message
     * even when the phone is also empty.
     */
    private boolean validateInput(String phone, String password) {
        if (StringUtils.isEmpty(password) || password.length() < 6) {
            errorMessage = "请核对密码！";
            return false;
        } else if (StringUtils.isEmpty(phone)) {
            errorMessage = "请填写手机号码！";
            return false;
        }
        return true;
    }

    private void openWebPage(String url) {
        // An empty URL opens nothing.
        if (TextUtils.isEmpty(url))
            return;
        Intent intent = new Intent(this, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
