/*
 * Screen for blocking or unblocking one chat account, taken from the "account" intent extra. On
 * each resume it reads the black list to label the button and title for adding or removing, and
 * fills avatar and nickname from the user cache. Tapping the button asks for confirmation in a
 * dialog and then has the presenter add or remove the account. The presenter reports back through
 * setSwipeEnabled for adds and setRefreshEnabled for removals, which relabel the button and show a
 * result toast.
 */
package com.dratavan.haha.ui.im.avtivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseMvpActivity;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.haha.ui.user.UserInfoActivity;
import com.dratavan.haha.utils.NickFormatter;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;
import com.dratavan.xchat_android_library.utils.SingleToastUtil;

import java.util.List;

@CreatePresenter(AddBlackListPresenter.class)
public class AddBlackListActivity extends BaseMvpActivity<ToggleView, AddBlackListPresenter> implements View.OnClickListener, ToggleView {

    private String accountId;
    private RelativeLayout rootLayout;
    private TextView nameView, addBlackListButton;
    private ImageView avatarView, backButton ;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nim_add_black_list);

        //初始化实体
        accountId = getIntent().getStringExtra("account");
        // A missing or empty extra becomes "0", so the later Long.valueOf calls never see an empty
        // string.
        if (TextUtils.isEmpty(accountId)) {
            accountId = "0";
        }
        //初始化控件
        rootLayout = findViewById(R.id.rl_content);
        nameView = findViewById(R.id.tv_name);
        titleView = findViewById(R.id.tv_title);
        addBlackListButton = findViewById(R.id.tv_add_black_list);
        backButton = findViewById(R.id.iv_back);
        avatarView = findViewById(R.id.iv_avatar);

        //初始化监听
        backButton.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        addBlackListButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //黑名单按钮显示状态
        List<String> blackList2 = BlackListManager.getInstance().getBlackList2();

        // A null list leaves the labels unchanged.
        if (blackList2 != null) {
            updateBlackListButton(
                    // 是否在黑名单列表中来判断显示哪一个按钮.
                    blackList2.contains(accountId));
        }

        loadUserInfo();
    }

    /**
     * true means the account is blocked, so button and title offer removal; false offers adding.
     */
    void updateBlackListButton(boolean switchButton) {
        addBlackListButton.setText(switchButton ? "移除黑名单" : "加入黑名单");
        titleView.setText(switchButton ? "移除黑名单" : "加入黑名单");
    }

    private void loadUserInfo() {
        // Reads only the cache; an uncached user leaves avatar and name unset.
        UserInfo cacheUserInfoByUid = UserModel.get().getCacheUserInfoByUid(Long.valueOf(accountId));
        if (cacheUserInfoByUid == null) {
            return;
        }

        ImageLoader.loadAvatar(this, cacheUserInfoByUid.getAvatar(), avatarView);
        nameView.setText(NickFormatter.format(cacheUserInfoByUid.getNick()));
    }

    @Override
    public void onClick(View v) {

        // Tapping the header row opens the account's profile.
        if (v.getId() == R.id.rl_content) {
            if (!TextUtils.isEmpty(accountId))
                UserInfoActivity.start(this, Long.valueOf(accountId));
        } else if (v.getId() == R.id.tv_add_black_list) {
            List<String> blackList2 = BlackListManager.getInstance().getBlackList2();
            // A null list counts as not blocked, so the add dialog is offered.
            if (blackList2 == null || !blackList2.contains(accountId)) {
                showAddBlackListDialog();
            } else {
                showRemoveBlackListDialog();
            }
        } else if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void showRemoveBlackListDialog() {
        getDialogManager().showOkCancelDialog(
                "移除黑名单,你将正常收到对方的信息", true,
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onOk() {
                        getMvpPresenter().removeFromBlackList(accountId);
                    }
                });
    }

    private void showAddBlackListDialog() {
        getDialogManager().showOkCancelDialog(
                "加入黑名单,你将不再收到对方的信息", true,
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onOk() {
                        // One fixed account id is refused with a toast instead of being passed to
                        // the presenter.
                        if("90000058".equals(accountId)){
                            SingleToastUtil.showToast("不能拉黑小秘书哦!");
                        }else{
                            getMvpPresenter().addToBlackList(accountId);
                        }
                    }
                });
    }


    /**
     * Result of an add: success (true) relabels for removal, failure keeps the add label.
     */
    @Override
    public void setSwipeEnabled(boolean bEnable) {

        updateBlackListButton(bEnable);
        toast(bEnable ? "已经成功将对方加入黑名单" : "加入黑名单失败");
    }

    /**
     * Result of a removal, hence the inverted label: success (true) passes false and relabels for
     * adding, failure keeps the remove label.
     */
    @Override
    public void setRefreshEnabled(boolean bEnable) {
        updateBlackListButton(!bEnable);
        toast(bEnable ? "已经成功将对方移除黑名单" : "移除黑名单失败");
    }
}
