package com.dratavan.haha.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dratavan.haha.Navigator;
import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.haha.base.TitleBar;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Edits the user's profile: nick and birthday are saved here; the intro and the album open their
 * own screens.
 */
public class UserInfoModifyActivity extends BaseActivity implements View.OnClickListener {

    private long userId;
    private ImageView avatarView;
    private EditText nickInput;
    private EditText birthInput;
    private TextView descView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_modify);
        userId = getIntent().getLongExtra("userId", 0);
        initTitleBar(getString(R.string.user_info_modify_title));
        avatarView = findViewById(R.id.iv_avatar);
        nickInput = findViewById(R.id.et_nick);
        birthInput = findViewById(R.id.et_birth);
        descView = findViewById(R.id.tv_desc);
        findViewById(R.id.rl_desc).setOnClickListener(this);
        findViewById(R.id.rl_photos).setOnClickListener(this);
        mTitleBar.addAction(new TitleBar.TextAction(getString(R.string.modify_info_save)) {
            @Override
            public void performAction(View view) {
                save();
            }
        });
        EventBus.getDefault().register(this);
        UserModel.get().getUserInfo(userId, true)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::showUserInfo, e -> toast(e.getMessage()));
    }

    private void showUserInfo(UserInfo userInfo) {
        ImageLoader.loadAvatar(this, userInfo.getAvatar(), avatarView);
        nickInput.setText(userInfo.getNick());
        birthInput.setText(userInfo.getBirthStr());
        descView.setText(userInfo.getUserDesc());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentUserInfoUpdate(UserInfo userInfo) {
        if (userInfo.getUid() == userId) {
            descView.setText(userInfo.getUserDesc());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_desc) {
            Navigator.startModifyInfo(this, 0, getString(R.string.text_user_info_desc), true);
        } else if (v.getId() == R.id.rl_photos) {
            Navigator.startUserModifyPhotos(this, userId);
        }
    }

    private void save() {
        String nick = nickInput.getText().toString().trim();
        if (TextUtils.isEmpty(nick)) {
            toast(R.string.user_info_modify_nick_empty);
            return;
        }
        UserInfo info = new UserInfo();
        info.setUid(userId);
        info.setNick(nick);
        info.setBirthStr(birthInput.getText().toString().trim());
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
