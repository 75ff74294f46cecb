/*
 * Builds the settings screen as a flat list of SettingItem rows and routes each tap, by comparing
 * the tapped row's title with string resources, to another screen or action. onCreate builds the
 * rows once through buildItems, which keeps phoneItem and alipayItem as references to two of those
 * rows. On every onResume, two requests write fresh text into those rows and redraw the list with
 * notifyDataSetChanged. The withdrawInfo stored by the resume request is later passed on when the
 * account-binding row is tapped. The phone, account and password rows check the cached login user
 * to decide whether the user must bind a phone first.
 */
package com.dratavan.haha.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dratavan.haha.Navigator;
import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.haha.binding.RecyclerTitleBaseBinding;
import com.dratavan.haha.ui.login.BinderPhoneActivity;
import com.dratavan.haha.ui.user.AboutActivity;
import com.dratavan.haha.ui.withdraw.BinderAlipayActivity;
import com.dratavan.haha.utils.NickFormatter;
import com.dratavan.xchat_android_core.PreferencesUtils;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.entity.ThirdUserInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_core.withdraw.WithdrawModel;
import com.dratavan.xchat_android_core.withdraw.bean.WithdrawInfo;
import com.dratavan.xchat_android_library.utils.VersionUtil;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity {

    private RecyclerTitleBaseBinding binding;
    /**
     * Set to this activity in onCreate; the click listener and the helper methods use it as the
     * context for starting screens.
     */
    private Context context;
    private SettingListAdapter adapter;
    /**
     * Dispatches on the title string, so a branch runs only when the tapped row's title equals its
     * resource text exactly. The third-party row, whose title buildItems may replace, matches none
     * of the branches.
     */
    private SettingListAdapter.OnSettingItemClickListener itemClickListener = new SettingListAdapter.OnSettingItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter1, View view1, String title) {
            if (getResources().getString(R.string.setting_feedback).equals(title)) {
                startActivity(new Intent(context, FeedbackActivity.class));
            } else if (getResources().getString(R.string.setting_phone_binding).equals(title)) {
                // The progress dialog stays open until onPhoneBound or onBindPhoneCheckFailed
                // dismisses it, so both outcomes of isBindPhone must reach one of them.
                getDialogManager().showProgressDialog(SettingActivity.this, "正在查询请稍后...");
                AuthModel.get().isBindPhone().subscribe(new BeanObserver<String>() {
                    @Override
                    public void onSuccess(String phone) {
                        // The returned phone is not used; success alone leads to verifying the
                        // already bound phone.
                        onPhoneBound(phone);
                    }

                    @Override
                    public void onErrorMsg(String msg) {
                        // Any error message, not only a not-bound answer, sends the user to the
                        // bind-phone screen.
                        onBindPhoneCheckFailed(msg);
                    }
                });

            } else if (getResources().getString(R.string.setting_bind_alipay_account).equals(title)) {
                // With no cached login user, the tap does nothing.
                UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
                if (userInfo == null) {
                    return;
                }
                if (userInfo.isBindPhone()) {
                    Intent intent = new Intent(context, BinderAlipayActivity.class);
                    Bundle bd = new Bundle();
                    // Passes the withdrawInfo stored by onResume's request; it stays null until
                    // that request first emits a value.
                    bd.putSerializable("withdrawInfo", withdrawInfo);
                    intent.putExtras(bd);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, BinderPhoneActivity.class));
                }
            } else if (getResources().getString(R.string.setting_contact_us).equals(title)) {
                Navigator.startContactWebView(context);
            } else if (getResources().getString(R.string.setting_help).equals(title)) {
                Navigator.startHelpWebView(context);
            } else if (getResources().getString(R.string.setting_about_us).equals(title)) {
                startActivity(new Intent(getApplicationContext(), AboutActivity.class));
            } else if (getResources().getString(R.string.setting_version_checking).equals(title)) {
                // Hands the check to Bugly's Beta module.
                Beta.checkUpgrade();
            } else if (getResources().getString(R.string.setting_lab).equals(title)) {
                startActivity(new Intent(getApplicationContext(), LabActivity.class));
            } else if (getResources().getString(R.string.setting_blacklist_manager).equals(title)) {
            } else if (getResources().getString(R.string.setting_login_password).equals(title)) {
                // The login and pay password rows follow one pattern: with no cached user nothing
                // happens; with a bound phone ModifyPwdActivity opens with mode 1 (login) or 2
                // (pay); otherwise the bind-phone flow starts with the same mode number.
                if (UserModel.get().getCacheLoginUserInfo() == null) {
                    return;
                }
                if (UserModel.get().getCacheLoginUserInfo().isBindPhone()) {
                    ModifyPwdActivity.start(context, 1);
                } else {
                    Navigator.startBinderPhone(context, 1, false);
                }
            } else if (getResources().getString(R.string.setting_pay_password).equals(title)) {
                if (UserModel.get().getCacheLoginUserInfo() == null) {
                    return;
                }
                if (UserModel.get().getCacheLoginUserInfo().isBindPhone()) {
                    ModifyPwdActivity.start(context, 2);
                } else {
                    Navigator.startBinderPhone(context, 2, false);
                }
            } else if (getResources().getString(R.string.setting_logout).equals(title)) {
                // 退出登录
                AuthModel.get().logout().subscribe();
                // The logout request is fired without waiting for its result, and the screen
                // closes at once.
                PreferencesUtils.setFristQQ(true);
                finish();
            }
        }
    };
    /**
     * These rows are kept from buildItems so that onResume can change their data and redraw them.
     */
    private SettingItem phoneItem;
    private SettingItem alipayItem;
    private UserInfo userInfo;
    /**
     * Set by onResume's flatMap before the account is checked, so it is stored even when the
     * account row stays marked unbound.
     */
    private WithdrawInfo withdrawInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout; setupList uses the binding's recyclerView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        binding.setClickListener(this);
        context = this;
        initTitleBar("设置");
        setupList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from a binding screen refreshes the phone row.
        // Only a bound phone changes the row; an unbound result leaves the placeholder set by
        // buildItems.
        UserModel.get().getUserInfo(AuthModel.get().getCurrentUid(), true)
                .compose(bindToLifecycle())
                .subscribe(userInfo -> {
                    this.userInfo = userInfo;
                    if (userInfo.isBindPhone() && phoneItem != null) {
                        phoneItem.getInfo().content = userInfo.getPhone();
                        phoneItem.getInfo().highlighted = false;
                        adapter.notifyDataSetChanged();
                    }
                });

        // flatMap turns the withdraw info into display text, or into an error when the account is
        // empty or is the literal text "null". That error ends in onErrorMsg, which leaves the row
        // untouched. Example: account "acc" and name "N" give "acc(N)".
        WithdrawModel.get().getWithdrawUserInfo(AuthModel.get().getCurrentUid())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(new Function<WithdrawInfo, SingleSource<String>>() {

                    @Override
                    public SingleSource<String> apply(WithdrawInfo withdrawInfo) throws Exception {
                        SettingActivity.this.withdrawInfo = withdrawInfo;

                        if (TextUtils.isEmpty(withdrawInfo.alipayAccount) || withdrawInfo.alipayAccount.equals("null")) {
                            return Single.error(new Throwable("error"));
                        } else {
                            return Single.just(withdrawInfo.alipayAccount + "(" + withdrawInfo.alipayAccountName + ")");
                        }
                    }
                }).subscribe(new BeanObserver<String>() {
            @Override
            public void onSuccess(String alipay) {
                onResumeAlipay(alipay);
            }

            @Override
            public void onErrorMsg(String msg) {

            }
        });
    }

    /**
     * The account text is written into the row and its highlight cleared, so the adapter shows it
     * in grey instead of blue.
     */
    private void onResumeAlipay(String alipay) {
        if (alipayItem != null) {
            alipayItem.getInfo().content = alipay;
            alipayItem.getInfo().highlighted = false;

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * The rows are built before the adapter is created, so phoneItem and alipayItem are set before
     * any onResume request can update them.
     */
    private void setupList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SettingListAdapter(this, buildItems(), itemClickListener);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Assembles the rows in groups: the binding rows, the password rows, an empty cache group, the
     * help group, and finally a single type-2 logout row. Rows in the binding group get their
     * placeholder and highlight as they are created.
     */
    private List<SettingItem> buildItems() {
        String[] items = {getResources().getString(R.string.setting_third), getResources().getString(R.string.setting_phone_binding), getResources().getString(R.string.setting_bind_alipay_account)};

        // 密码修改
        String[] pwds = {
                getResources().getString(R.string.setting_login_password),
                getResources().getString(R.string.setting_pay_password)};
        // 清除缓存
        String[] clearCache = {};
        // 帮助与反馈
        String[] aboutUs = {getResources().getString(R.string.setting_feedback), getResources().getString(R.string.setting_about_us), getResources().getString(R.string.setting_version_checking)};

        List<SettingItem> settingItems = new ArrayList<>();
        boolean isThirdItemAdd = false;
        for (int i = 0; i < items.length; i++) {
            String it = items[i];
            // Dividers come from the row's position within the three-row binding group; the group
            // may lose its first row below.
            SettingItem item = createItem(it, i, items.length);
            settingItems.add(item);
            // The third-party row starts highlighted as unbound. A cached bindType of 1 or 2
            // replaces its title and shows the formatted name from getThirdUserName. Any other
            // value, or no cached user, leaves isThirdItemAdd false, so the row is removed below.
            if (items[i].equals(getResources().getString(R.string.setting_third))) {
                item.getInfo().highlighted = true;
                item.getInfo().content = "未绑定";

                UserInfo cacheUserInfo = UserModel.get().getCacheLoginUserInfo();
                if (cacheUserInfo != null) {
                    if (cacheUserInfo.getBindType() == 1) {
                        isThirdItemAdd = true;
                        item.getInfo().title = "微信";
                        item.getInfo().highlighted = false;
                        item.getInfo().content = NickFormatter.format(getThirdUserName());
                    } else if (cacheUserInfo.getBindType() == 2) {
                        isThirdItemAdd = true;
                        item.getInfo().title = "QQ";
                        item.getInfo().highlighted = false;
                        item.getInfo().content = NickFormatter.format(getThirdUserName());
                    }
                }
            } else if (items[i].equals(getResources().getString(R.string.setting_phone_binding))) {
                item.getInfo().highlighted = true;
                item.getInfo().content = "未绑定";

                phoneItem = item;
            } else {
                item.getInfo().highlighted = true;
                item.getInfo().content = "未绑定";

                alipayItem = item;
            }
        }
        // Removing index 0 leaves two rows, so their dividers are set again with the same rules
        // createItem uses. After removal, the phone row gets both dividers and the account row
        // gets none.
        if (!isThirdItemAdd) {
            // 删除第一项第三方绑定
            settingItems.remove(0);
            for (int i = 0; i < settingItems.size(); i++) {
                if (settingItems.size() == 1) {
                    settingItems.get(i).getInfo().showTopDivider = true;
                    settingItems.get(i).getInfo().showBottomDivider = false;
                } else if (i == 0) {
                    settingItems.get(i).getInfo().showTopDivider = true;
                    settingItems.get(i).getInfo().showBottomDivider = true;
                } else if (i == settingItems.size() - 1) {
                    settingItems.get(i).getInfo().showTopDivider = false;
                    settingItems.get(i).getInfo().showBottomDivider = false;
                } else {
                    settingItems.get(i).getInfo().showTopDivider = false;
                    settingItems.get(i).getInfo().showBottomDivider = true;
                }
            }
        }

        // 密码设置
        for (int i = 0; i < pwds.length; i++) {
            String it = pwds[i];
            SettingItem item = createItem(it, i, items.length);
            settingItems.add(item);

            UserInfo cacheUserInfo = UserModel.get().getCacheLoginUserInfo();
            // The row shows 设置 when the cached user has no such password yet, and 修改 otherwise,
            // including when no user is cached.
            if (cacheUserInfo != null && pwds[i].equals(getString(R.string.setting_login_password)) && !cacheUserInfo.isBindPasswd()) {
                item.getInfo().content = "设置";
            } else if (cacheUserInfo != null && pwds[i].equals(getString(R.string.setting_pay_password)) && !cacheUserInfo.isBindPaymentPwd()) {
                item.getInfo().content = "设置";
            } else {
                item.getInfo().content = "修改";
            }
        }
        // 清除缓存
        for (int i = 0; i < clearCache.length; i++) {
            String it = clearCache[i];
            SettingItem item = createItem(it, i, items.length);
            settingItems.add(item);

            item.getInfo().content = "0Kb";
        }
        // 帮助与反馈
        for (int i = 0; i < aboutUs.length; i++) {
            String it = aboutUs[i];
            SettingItem item = createItem(it, i, items.length);
            settingItems.add(item);
            // The new-version badge is shown only when Bugly has upgrade info whose versionCode is
            // above the installed one, e.g. 12 against 11. With no upgrade info, the badge stays
            // off.
            if (getResources().getString(R.string.setting_version_checking).equals(aboutUs[i])) {
                // 检测版本
                UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
                if (upgradeInfo != null) {
                    if (upgradeInfo.versionCode > VersionUtil.getVersionCode(this)) {
                        item.getInfo().showNewBadge = true;
                    }
                }
            }
        }
        // 退出登陆
        SettingItem logout = new SettingItem(2, getResources().getString(R.string.setting_logout));
        // The logout row uses the title constructor, so its getInfo() is null; the adapter binds
        // type 2 by its title alone.
        settingItems.add(logout);
        return settingItems;
    }

    /**
     * Falls back in order: the third-party user name from AuthModel, then the cached nick, then
     * the fixed text 已绑定. A bound row therefore never shows empty text.
     */
    private String getThirdUserName() {
        ThirdUserInfo thirdUserInfo = AuthModel.get().getThirdUserInfo();
        if (thirdUserInfo != null && !TextUtils.isEmpty(thirdUserInfo.getUserName())) {
            return thirdUserInfo.getUserName();
        } else {
            UserInfo cacheLoginUserInfo = UserModel.get().getCacheLoginUserInfo();
            if (cacheLoginUserInfo != null && !TextUtils.isEmpty(cacheLoginUserInfo.getNick())) {
                return cacheLoginUserInfo.getNick();
            }
        }

        return "已绑定";
    }

    /**
     * Wraps the title in a type-1 row. With length 1 the single row gets only a top divider.
     * Example for length 3: pos 0 gets top and bottom dividers, pos 1 only a bottom one, pos 2
     * none.
     */
    public SettingItem createItem(String item, int pos, int length) {
        SettingItem.SettingItemData data = new SettingItem.SettingItemData();
        data.title = item;
        SettingItem settingItem = new SettingItem(1, data);
        if (length == 1) {
            data.showTopDivider = true;
            data.showBottomDivider = false;
        } else {
            if (pos == 0) {
                data.showTopDivider = true;
                data.showBottomDivider = true;
            } else {
                if (pos == length - 1) {
                    data.showTopDivider = false;
                    data.showBottomDivider = false;
                } else {
                    data.showTopDivider = false;
                    data.showBottomDivider = true;
                }
            }
        }
        return settingItem;
    }

    /**
     * Success path of the isBindPhone check: it dismisses the progress dialog and opens
     * VerifyPhoneActivity in mode 1.
     */
    private void onPhoneBound(String phone) {
        openVerifyPhone();
    }

    private void openVerifyPhone() {
        getDialogManager().dismissDialog();
        VerifyPhoneActivity.start(this, 1);
    }

    /**
     * Error path of the same check: the dialog must be dismissed here too before the bind-phone
     * screen opens.
     */
    private void onBindPhoneCheckFailed(String msg) {
        getDialogManager().dismissDialog();
        startActivity(new Intent(this, BinderPhoneActivity.class));

    }
}
