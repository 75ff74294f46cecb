package com.dratavan.haha.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseBindingActivity;
import com.dratavan.haha.binding.InviteCodeBinding;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Completes a new account's profile after the sex choice: nick and an optional invite code.
 * The top button goes back to the sex choice; the first button submits.
 */
@ActLayoutRes(R.layout.activity_addinfo)
public class AddUserInfoActivity extends BaseBindingActivity<InviteCodeBinding> {

    private int gender;

    public static void start(Context context, int gender) {
        Intent intent = new Intent(context, AddUserInfoActivity.class);
        intent.putExtra("gender", gender);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setSwipeBackEnable(false);
        gender = getIntent().getIntExtra("gender", 1);
        mBinding.setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBinding.ivTopButton) {
            finish();
        } else if (v == mBinding.tvFirstButton) {
            String nick = mBinding.tvNick.getText().toString().trim();
            if (TextUtils.isEmpty(nick)) {
                toast("请输入昵称");
                return;
            }
            UserInfo userInfo = new UserInfo();
            userInfo.setUid(AuthModel.get().getCurrentUid());
            userInfo.setNick(nick);
            userInfo.setGender(gender);
            String inviteCode = mBinding.etInviteCode.getText().toString().trim();
            getDialogManager().showProgressDialog(this, "请稍后");
            UserModel.get().requestCompleteUserInfo(userInfo, null, null, null, inviteCode)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new SingleObserver<UserInfo>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(UserInfo info) {
                            getDialogManager().dismissDialog();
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
