/*
 * Edits the nick and signature of the user whose id comes in the "userId" extra, starting from the
 * user cache. save checks the nick, then calls saveAndClose, which ModifyInfoActivity also uses.
 * saveAndClose shows a progress dialog and sends the partial UserInfo. On success it says so and
 * finishes the calling screen; on error it shows the error message.
 */
package com.dratavan.haha.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Edits my nick and sign and saves them to the server.
 */
public class UserInfoModifyActivity extends BaseActivity {

    private EditText nickEdit;
    private EditText signEdit;
    /**
     * Defaults to 0 without the extra, and this one value is both the cache key and the uid that
     * is sent.
     */
    private long userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_modify);
        initTitleBar(getString(R.string.edit_profile_web));
        userId = getIntent().getLongExtra("userId", 0);
        nickEdit = findViewById(R.id.et_nick);
        signEdit = findViewById(R.id.et_sign);
        // Both fields stay empty when the user is not cached.
        UserInfo cached = UserModel.get().getCacheUserInfoByUid(userId);
        if (cached != null) {
            nickEdit.setText(cached.getNick());
            signEdit.setText(cached.getSignture());
        }
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    private void save() {
        String nick = nickEdit.getText().toString().trim();
        // The nick is required after trimming; the signature may be empty.
        if (TextUtils.isEmpty(nick)) {
            toast("请输入昵称");
            return;
        }
        UserInfo info = new UserInfo();
        info.setUid(userId);
        info.setNick(nick);
        info.setSignture(signEdit.getText().toString().trim());
        saveAndClose(this, info);
    }

    /** Sends the changed fields; on success the screen says so and closes, a refusal is told. */
    static void saveAndClose(BaseActivity screen, UserInfo info) {
        // Works on any BaseActivity, so the dialog, the lifecycle binding, the toast and finish
        // all act on the screen passed in.
        screen.getDialogManager().showProgressDialog(screen, "请稍后");
        UserModel.get().requestUpdateUserInfo(info)
                .compose(screen.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SingleObserver<UserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        screen.getDialogManager().dismissDialog();
                        screen.toast("保存成功");
                        // The screen finishes only on success, so after an error the edits stay on
                        // screen for another try.
                        screen.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        screen.getDialogManager().dismissDialog();
                        screen.toast(e.getMessage());
                    }
                });
    }
}
