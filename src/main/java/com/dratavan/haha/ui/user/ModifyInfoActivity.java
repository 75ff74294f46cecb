/*
 * Edits the logged-in user's intro. The title comes from the "title" extra, and the "multiLine"
 * extra chooses single-line or multi-line input. The field starts with the cached description, and
 * save sends only the uid and the description through UserInfoModifyActivity.saveAndClose.
 */
package com.dratavan.haha.ui.user;

import android.os.Bundle;
import android.widget.EditText;

import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

/**
 * Edits one text of my profile (type 0: the intro) and saves it to the server.
 */
public class ModifyInfoActivity extends BaseActivity {

    private EditText infoEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_info);
        initTitleBar(getIntent().getStringExtra("title"));
        infoEdit = findViewById(R.id.et_info);
        boolean multiLine = getIntent().getBooleanExtra("multiLine", false);
        // Without the extra, multiLine is false and the field is single-line.
        infoEdit.setSingleLine(!multiLine);
        UserInfo me = UserModel.get().getCacheLoginUserInfo();
        // The field stays empty when no user is cached or the description is null.
        if (me != null && me.getUserDesc() != null) {
            infoEdit.setText(me.getUserDesc());
        }
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    private void save() {
        UserInfo info = new UserInfo();
        info.setUid(AuthModel.get().getCurrentUid());
        // The text is trimmed and may be empty; an empty text is sent as it is.
        info.setUserDesc(infoEdit.getText().toString().trim());
        UserInfoModifyActivity.saveAndClose(this, info);
    }
}
