/*
 * Runs four password flows on one screen, chosen by an int type: 1 changes the login password, 2
 * changes the pay password, 3 sets a first pay password and 4 sets a first login password. init
 * reads the requested type from the launching intent and checks the cached login user's flags. It
 * switches 2 to 3 when no pay password is bound and 1 to 4 when no login password is bound, then
 * adjusts titles, hints and visible inputs. The commit click validates the inputs in
 * submitPassword and sends the request for the current type, with one shared observer handling the
 * result. A PwdModifyEvent of type 1 on the RxBus finishes the screen.
 */
package com.dratavan.haha.ui.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dratavan.haha.Navigator;
import com.dratavan.haha.R;
import com.dratavan.haha.binding.ModifyPwdBinding;
import com.dratavan.haha.base.BaseBindingActivity;
import com.dratavan.haha.ui.setting.event.PwdModifyEvent;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;
import com.dratavan.xchat_android_library.rxbus.RxBus;

import io.reactivex.functions.Consumer;

import static com.dratavan.xchat_android_library.utils.codec.DESUtils.DESAndBase64;

@ActLayoutRes(R.layout.activity_modify_pwd)
public class ModifyPwdActivity extends BaseBindingActivity<ModifyPwdBinding> {

    // 1: modify login password, 2: modify pay password, 3: set pay password, 4: set login password
    private int pwdType;

    /**
     * Passes the requested type under the "type" extra; init may still change it based on the
     * cached user flags.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ModifyPwdActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        mBinding.oldPwdInput.setTitle("原密码");
        mBinding.oldPwdInput.setHint("请输入当前密码");
        mBinding.newPwdInput.setTitle("新密码");
        mBinding.newPwdInput.setHint("请输入新的登录密码");
        mBinding.confirmPwdInput.setTitle("确认密码");
        mBinding.confirmPwdInput.setHint("再次确认新的登录密码");
        // A missing extra defaults to 1. Example: start(context, 2) for a user whose cached info
        // reports no pay password ends up as type 3, the set-pay-password layout.
        pwdType = getIntent().getIntExtra("type", 1);
        // Requires the cached login user info to be present, as its flags are read directly.
        if (pwdType == 2 && !UserModel.get().getCacheLoginUserInfo().isBindPaymentPwd()) {
            pwdType = 3;
        }
        if (pwdType == 1){
            if(UserModel.get().getCacheLoginUserInfo().isBindPasswd()){
                initTitleBar("修改登录密码");
            }else{
                // A user without a login password has no old one to enter, so the old-password
                // input and its tip are hidden for type 4.
                pwdType = 4;
                initTitleBar("设置登录密码");
                mBinding.oldPwdInput.setVisibility(View.GONE);
                mBinding.tipText.setVisibility(View.GONE);
            }
        } else if (pwdType == 2) {
            initTitleBar("修改支付密码");
            mBinding.newPwdInput.setHint("输入支付密码");
            mBinding.confirmPwdInput.setHint("再次输入支付密码");
            configureInputs();
        } else if (pwdType == 3) {
            initTitleBar("设置支付密码");
            mBinding.newPwdInput.setTitle("设置密码");
            mBinding.oldPwdInput.setVisibility(View.GONE);
            mBinding.tipText.setVisibility(View.GONE);
            mBinding.confirmButton.setText("确定");
            mBinding.newPwdInput.setHint("输入支付密码");
            mBinding.confirmPwdInput.setHint("再次输入支付密码");
            configureInputs();
        }
        mBinding.setClickHandler(this);
        observeModifyEvent();
    }

    @SuppressLint("CheckResult")
    private void observeModifyEvent() {
        // Finishes on type 1 events; submitPassword posts one after a pay password is first set,
        // so every subscribed screen that is still alive closes as well.
        RxBus.get().toFlowable(PwdModifyEvent.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleEvent((PwdModifyEvent) o);
                    }

                    public void handleEvent(PwdModifyEvent event) throws Exception {
                        if (event.getType() == 1) {
                            ModifyPwdActivity.this.finish();
                        }
                    }
                });
    }

    /**
     * Pay passwords are limited to at most six characters, with a key listener that accepts only
     * the digits 0 to 9.
     */
    private void configureInputs() {
        mBinding.oldPwdInput.enableDigitsMode();
        mBinding.newPwdInput.enableDigitsMode();
        mBinding.confirmPwdInput.enableDigitsMode();
        mBinding.oldPwdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mBinding.newPwdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mBinding.confirmPwdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        DigitsKeyListener keyListener = DigitsKeyListener.getInstance("0123456789");
        mBinding.oldPwdInput.getEditText().setKeyListener(keyListener);
        mBinding.newPwdInput.getEditText().setKeyListener(keyListener);
        mBinding.confirmPwdInput.getEditText().setKeyListener(keyListener);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_commit:
                submitPassword();
                break;
            case R.id.btn_forget:
                // Forgetting a pay password goes through phone verification with type 2; every
                // other type uses the forgot-login-password screen.
                if (pwdType == 2) {
                    VerifyPhoneActivity.start(this, 2);
                } else {
                    Navigator.startForgetPswActivity(this);
                }
                break;
        }
    }


    @SuppressLint("CheckResult")
    private void submitPassword() {
        // Type 3 skips the new-password emptiness test, but the confirm field must still be
        // filled. For example, an empty new password with confirm "123456" then fails the match
        // check below.
        if ((TextUtils.isEmpty(mBinding.newPwdInput.getText()) && pwdType!=3)
                || TextUtils.isEmpty(mBinding.confirmPwdInput.getText())) {
            toast("密码不能为空");
            return;
        }
        if (!mBinding.newPwdInput.getText().equals(mBinding.confirmPwdInput.getText())) {
            toast("两次密码不一致");
            return;
        }
        // Pay passwords must be exactly six characters and login passwords at least six: "12345"
        // fails both rules, while "1234567" passes only the login rule.
        if (pwdType == 2 || pwdType==3) {
            if(mBinding.newPwdInput.getText().length()!=6){
                toast("密码长度必须为6位");
                return;
            }
        }else{
            if(mBinding.newPwdInput.getText().length()<6){
                toast("密码不能少于6位");
                return;
            }
        }
        // Shared by all four requests. On success it posts the type-1 event after a pay password
        // is first set, requests the current user's info again because init reads its cached
        // flags, shows a toast and closes.
        BeanObserver<String> observer = new BeanObserver<String>() {

            @Override
            public void onSuccess(String o) {
                if (pwdType == 3) {
                    RxBus.get().post(new PwdModifyEvent(1));
                }
                UserModel.get().requestUserInfo(AuthModel.get().getCurrentUid()).subscribe();
                toast("修改成功");
                finish();
            }

            @Override
            public void onErrorMsg(String msg) {
                toast(msg);
            }
        };
        // Login-password requests send the cached phone number and DES-and-Base64 encoded
        // passwords, while the pay-password requests below send the entered text unencoded.
        if (pwdType == 1) {
            AuthModel.get().modifyLoginPwd(UserModel.get().getCacheLoginUserInfo().getPhone(),
                    DESAndBase64(mBinding.oldPwdInput.getText().toString()), DESAndBase64(mBinding.newPwdInput.getText().toString()))
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(observer);

        } else if (pwdType == 2) {
            UserModel.get().resetPayPwd(mBinding.oldPwdInput.getText(), mBinding.newPwdInput.getText())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(observer);

        } else if (pwdType == 3) {
            UserModel.get().setPayPwd(mBinding.newPwdInput.getText())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(observer);
        }else if (pwdType == 4) {
            // Setting a login password sends only the new one, since the old-password input is
            // hidden for type 4.
            AuthModel.get().setLoginPwd(UserModel.get().getCacheLoginUserInfo().getPhone(),
                    DESAndBase64(mBinding.newPwdInput.getText()))
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(observer);
        }
    }
}
