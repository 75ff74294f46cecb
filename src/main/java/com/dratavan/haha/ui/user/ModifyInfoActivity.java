package com.dratavan.haha.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.haha.base.TitleBar;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

/**
 * Edits one text field of the signed-in user's profile (type 0: the intro) and saves it on the
 * server; the saved user is then posted to the screens that show it.
 */
public class ModifyInfoActivity extends BaseActivity {

    private EditText contentInput;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_info);
        type = getIntent().getIntExtra("type", 0);
        initTitleBar(getIntent().getStringExtra("title"));
        contentInput = findViewById(R.id.et_content);
        if (!getIntent().getBooleanExtra("multiLine", false)) {
            contentInput.setSingleLine(true);
        }
        UserInfo me = UserModel.get().getCacheLoginUserInfo();
        if (me != null && type == 0) {
            contentInput.setText(me.getUserDesc());
        }
        mTitleBar.addAction(new TitleBar.TextAction(getString(R.string.modify_info_save)) {
            @Override
            public void performAction(View view) {
                save();
            }
        });
    }

    private void save() {
        UserInfo info = new UserInfo();
        info.setUid(AuthModel.get().getCurrentUid());
        if (type == 0) {
            info.setUserDesc(contentInput.getText().toString().trim());
        }
        getDialogManager().showProgressDialog(this, getString(R.string.modify_info_saving));
        UserModel.get().requestUpdateUserInfo(info)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(saved -> {
                    getDialogManager().dismissDialog();
                    toast(R.string.modify_info_saved);
                    finish();
                }, e -> {
                    getDialogManager().dismissDialog();
                    toast(e.getMessage());
                });
    }
}
