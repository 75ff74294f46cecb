/*
 * Runs the phone-and-password login screen and the wxLogin and qqLogin paths, all dispatched by
 * one onClick switch on view ids. init sets the binding's click handler and shows a kick-out
 * notice when the launching intent asks for one. It also requests runtime permissions, limits the
 * phone field to digits and registers with EventBus. Each login path opens a progress dialog and
 * calls AuthModel. On success it closes the dialog and finishes, and on error it closes the dialog
 * and toasts the message. A RegisterSuccessEvent also finishes the screen, and onDestroy
 * unregisters and dismisses any open dialog.
 */
package com.dratavan.haha.ui.login;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.dratavan.haha.Navigator;
import com.dratavan.haha.R;
import com.dratavan.haha.binding.LoginBinding;
import com.dratavan.haha.base.BaseBindingActivity;
import com.dratavan.haha.common.permission.PermissionActivity;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.dratavan.haha.ui.login.event.RegisterSuccessEvent;
import com.dratavan.haha.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActLayoutRes(R.layout.activity_login)
public class LoginActivity extends BaseBindingActivity<LoginBinding> implements View.OnClickListener {

    /**
     * These are requested together by requestPermissions, with R.string.ask_again as the message
     * resource passed alongside them.
     */
    private final String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,

            Manifest.permission.RECORD_AUDIO,
    };

    /**
     * Same as startWithKickOut with false, so checkKickOut shows no notice.
     */
    public static void start(Context context) {
        startWithKickOut(context, false);
    }

    /**
     * The KICK_OUT extra written here is read back by checkKickOut during init.
     */
    public static void startWithKickOut(Context context, boolean kickOut) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("KICK_OUT", kickOut);
        context.startActivity(intent);
    }

    @Override
    protected boolean needSteepStateBar() {
        return true;
    }

    @Override
    protected void init() {
        mBinding.setClickHandler(this);
        // The binding names the phone field clearInput and the password field phoneInput.
        // 检测是否被踢
        checkKickOut();
        // 申请所需权限
        requestPermissions();
        setSwipeBackEnable(false);

        // Gaining focus on the phone field selects its divider and unselects the password divider,
        // and losing focus does the reverse. After any focus change of this field, exactly one of
        // the two is selected.
        mBinding.clearInput.setOnFocusChangeListener((v, hasFocus) -> {
            mBinding.phoneDivider.setSelected(hasFocus);
            mBinding.pwdDivider.setSelected(!hasFocus);
        });
        // Three limits stack on the phone field: at most 11 characters, a numeric input type, and
        // a key listener that accepts only the ten digits.
        mBinding.clearInput.getEditText().setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(11)  //限制长度
        });
        mBinding.clearInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        mBinding.clearInput.getEditText().setKeyListener(DigitsKeyListener.getInstance("1234567890")); // 设置只能输入数字

        // This registration is paired with the unregister in onDestroy; without it, onRegister
        // below would never be called.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Closes any progress or confirm dialog still showing, so it does not outlive the window.
        getDialogManager().dismissDialog();
    }

    // 检测是否被踢
    private void checkKickOut() {
        if (getIntent().getBooleanExtra("KICK_OUT", false)) {
            AuthService service = NIMClient.getService(AuthService.class);
            // The switch gives type codes 16, 4 and 32 their own labels and every other value the
            // default label, which is then built into the notice text.
            int type = service.getKickedClientType();
            String client;
            switch (type) {
                case 16:
                    client = "网页端";
                    break;
                case 4:
                    client = "电脑端";
                    break;
                case 32:
                    client = "服务端";
                    break;
                default:
                    client = "移动端";
                    break;
            }

            // The cancel listener is empty, so dismissing the notice does nothing further and the
            // user stays on the login screen.
            getDialogManager().showConfirmDialog(
                    "你的帐号在" + client + "登录，被踢出下线，请确定帐号信息安全",
                    "下线通知", true, true, false, false, new ConfirmDialog.DialogCancelListener() {
                        @Override
                        public void onCancel() {
                        }
                    }
            );
        }
    }

    // 申请所需权限
    private void requestPermissions() {
        // The grant callback does nothing, so in this class the result has no effect on the login
        // flow.
        checkPermission(new PermissionActivity.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
            }
        }, R.string.ask_again, permissions);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the whole task to the background instead of finishing. Back therefore never
        // closes this screen or returns to an activity beneath it in the task.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> map = new HashMap<>();
        switch (v.getId()) {
            // The token given to onSuccess is not used; success only closes the dialog and
            // finishes this screen.
            case R.id.img_wx_loging:
                getDialogManager().showProgressDialog(this, "请稍后");
                AuthModel.get().wxLogin()
                        .subscribe(new SingleObserver<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onSuccess(String token) {
                                handleSuccess(token);
                            }

                            @Override
                            public void onError(Throwable e) {
                                getDialogManager().dismissDialog();
                                toast(e.getMessage());
                            }

                            public void handleSuccess(String s){
                                getDialogManager().dismissDialog();
                                LoginActivity.this.finish();
                            }
                        });
                break;
            // Same flow as the case above, through qqLogin.
            case R.id.img_qq_loging:
                getDialogManager().showProgressDialog(this, "请稍后");
                AuthModel.get().qqLogin()
                        .subscribe(new SingleObserver<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onSuccess(String token) {
                                handleSuccess(token);
                            }

                            @Override
                            public void onError(Throwable e) {
                                getDialogManager().dismissDialog();
                                toast(e.getMessage());
                            }

                            public void handleSuccess(String s){
                                getDialogManager().dismissDialog();
                                LoginActivity.this.finish();
                            }
                        });
                break;
            case R.id.btn_forget:
                Navigator.startForgetPswActivity(this);
                break;
            case R.id.btn_register:
                Navigator.startRegisterActivity(this);
                break;
            case R.id.iv_eyes_pwd:
                // Only the exact text-password type counts as hidden, so any other type, including
                // the visible variant, is switched to hidden on the next tap. The eye icon always
                // follows the new state.
                if (mBinding.phoneInput.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    mBinding.phoneInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mBinding.eyeIcon.setImageResource(R.drawable.ic_eyes_open);
                } else {
                    mBinding.phoneInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mBinding.eyeIcon.setImageResource(R.drawable.ic_eyes_close);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                mBinding.phoneInput.setSelection(mBinding.phoneInput.getText().length());
                break;
            case R.id.layou_bottom:
                // The agreement page address is the server base URL joined with a fixed path,
                // opened in CommonWebViewActivity.
                String userAgreementUrl = UriProvider.IM_SERVER_URL + "/h5/modules/rules/protocol.html";
                openWebView(userAgreementUrl);
                break;
            case R.id.btn_login:
                // The checks run before any dialog opens. The phone must be non-empty and the
                // password must be 6 to 16 characters inclusive, so 5 or 17 characters are
                // rejected while 6 and 16 pass. The phone's length is bounded only by the
                // 11-character filter set in init.
                if (mBinding.clearInput.getText().toString().length() == 0) {
                    toast("手机号码不能为空");
                    return;
                }
                if (mBinding.phoneInput.getText().toString().length() < 6 || mBinding.phoneInput.getText().toString().length() > 16) {
                    toast("请输入6-16位密码");
                    return;
                }
                // The dismiss listener is empty, so closing this dialog does not stop the login
                // request started below.
                showLoadingDialog("正在登录...", true, dialog -> {
                });

                // Phone and password are sent as typed, without trimming.
                AuthModel.get().login(mBinding.clearInput.getText().toString(), mBinding.phoneInput.getText().toString())
                        .subscribe(new SingleObserver<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onSuccess(String s) {
                                handleSuccess(s);
                            }

                            @Override
                            public void onError(Throwable e) {
                                LoginActivity.this.getDialogManager().dismissDialog();
                                LoginActivity.this.toast(e.getMessage());
                            }

                            public void handleSuccess(String s){
                                LoginActivity.this.getDialogManager().dismissDialog();
                                finish();
                            }
                        });
                break;
        }
    }

    private void openWebView(String url) {
        // A null or empty url opens nothing.
        if (TextUtils.isEmpty(url))
            return;

        Intent intent = new Intent(LoginActivity.this, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * The single flag is passed for both boolean arguments of showProgressDialog.
     */
    private void showLoadingDialog(String message, boolean iscancle, DialogInterface.OnDismissListener dismissListener) {
        getDialogManager().showProgressDialog(this, message, iscancle, iscancle, dismissListener);
    }

    /**
     * Delivered on the main thread, so finish runs there even when the event is posted from
     * another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegister(RegisterSuccessEvent event) {
        // 结束登录页面
        finish();
    }
}
