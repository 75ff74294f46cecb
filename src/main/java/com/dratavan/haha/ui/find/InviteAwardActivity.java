/*
 * Shows the invite-reward screen. Red-packet info is bound on each resume, and a marquee runs
 * either the server's recent withdrawals or a fixed list. Taps open web pages or start the
 * withdraw flow. A withdraw tap sets mNeedShowWithdrawPage and asks whether a phone is bound.
 * Success goes to navigateToWithdraw, which clears the flag and chooses between the withdraw page
 * and payment-password setup. An error opens phone binding. The remote data requests are bound to
 * the DESTROY event.
 */
package com.dratavan.haha.ui.find;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dratavan.haha.R;
import com.dratavan.haha.binding.ActivityInviteAwardBinding;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.haha.ui.login.BinderPhoneActivity;
import com.dratavan.haha.ui.setting.ModifyPwdActivity;
import com.dratavan.haha.ui.wallet.redpacket.RedPacketWithdrawActivity;
import com.dratavan.haha.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.redPacket.RedPacketModel;
import com.dratavan.xchat_android_core.redPacket.bean.RedDrawListInfo;
import com.dratavan.xchat_android_core.redPacket.bean.RedPacketInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请奖励
 */
public class InviteAwardActivity extends BaseActivity {

    /**
     * Created in onCreate. Every view on this screen is reached through it afterwards.
     */
    private ActivityInviteAwardBinding mBinding;
    /**
     * Set by a withdraw tap. navigateToWithdraw proceeds only while it is true and clears it, so a
     * callback with no tap before it does nothing.
     */
    private boolean mNeedShowWithdrawPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initViews and loadRedDrawList, since both use mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_invite_award);
        initViews();
        loadRedDrawList();
    }

    /**
     * 初始化view
     */
    private void initViews() {
        // Routes the layout's click handlers to this activity's onClick.
        mBinding.setClick(this);
        initTitleBar("我的邀请奖励");
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the info is fetched again on return from pages this screen
        // opens. Only a success consumer is given.
        RedPacketModel.get()
                .getRedPacketInfo()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<RedPacketInfo>() {
                    @Override
                    public void accept(RedPacketInfo redPacketInfo) throws Exception {
                        mBinding.setRedPacketInfo(redPacketInfo);
                    }
                });
    }

    /**
     * 加载数据
     */
    private void loadRedDrawList() {
        // Loaded once from onCreate. A failed request falls back to the default list.
        RedPacketModel
                .get()
                .getRedDrawList()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BeanObserver<List<RedDrawListInfo>>() {
                    @Override
                    public void onSuccess(List<RedDrawListInfo> list) {
                        showRedDrawList(list);
                    }

                    @Override
                    public void onErrorMsg(String msg) {
                        showDefaultRedDrawList();
                    }
                });
    }

    /**
     * 展示红包提现列表
     */
    public void showRedDrawList(List<RedDrawListInfo> list) {
        // A null or empty list also falls back to the defaults. Each entry joins nick, text and
        // packet number; nick "A" with 50 gives "A刚刚提现了50".
        if (list != null && list.size() > 0) {
            List<String> buffer = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                buffer.add(list.get(i).getNick() + "刚刚提现了" + list.get(i).getPacketNum());
            }
            mBinding.marqueeView.startWithList(buffer);
        } else {
            showDefaultRedDrawList();
        }
    }

    /**
     * 展示默认的无数据的假数据
     */
    private void showDefaultRedDrawList() {
        // Fixed entries used when the server gives no list.
        List<String> buffer = new ArrayList<>();
        buffer.add("article一分钟前提现了200");
        buffer.add("awr一分钟前提现了200");
        buffer.add("此乳胸险一分钟前提现了100");
        buffer.add("xiaoshihou一分钟前提现了100");
        buffer.add("该行人生观一分钟前提现了200");
        buffer.add("挖人啊一分钟前提现了200");
        buffer.add("xiaoSeSe一分钟前提现了400");
        buffer.add("一生懵逼一分钟前提现了600");
        buffer.add("test一分钟前提现了100");
        buffer.add("ai人一分钟前提现了200");
        buffer.add("大叔一分钟前提现了400");
        buffer.add("小凳子一分钟前提现了800");
        buffer.add("小逍遥一分钟前提现了300");
        buffer.add("清新一分钟前提现了100");
        buffer.add("天然物一分钟前提现了200");
        buffer.add("小明哥哥一分钟前提现了100");
        buffer.add("天天一分钟前提现了300");
        buffer.add("暗无天日一分钟前提现了400");
        mBinding.marqueeView.startWithList(buffer);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first. Ids not listed leave webUrl null, so nothing
        // opens.
        super.onClick(v);
        String webUrl = null;
        switch (v.getId()) {
            case R.id.rly_red_method://邀请方式
                // Every web link appends the current uid as a query parameter.
                webUrl = UriProvider.JAVA_WEB_URL + "/ms/modules/rules/secret.html?uid=" + AuthModel.get().getCurrentUid();
                break;
            case R.id.rly_red_rank://邀请排行榜
                webUrl = UriProvider.JAVA_WEB_URL + "/ms/activity/msInvite/invitation.html?uid=" + AuthModel.get().getCurrentUid();
                break;
            case R.id.rly_red_rule://邀请规则
                webUrl = UriProvider.JAVA_WEB_URL + "/ms/modules/rules/inviteRule.html?uid=" + AuthModel.get().getCurrentUid();
                break;
            case R.id.rly_share_bonus://我的分成
                webUrl = UriProvider.JAVA_WEB_URL + "/ms/activity/msInvite/percentage.html?uid=" + AuthModel.get().getCurrentUid();
                break;
            case R.id.rly_people://我的邀请
                webUrl = UriProvider.JAVA_WEB_URL + "/ms/activity/msInvite/invitationDetail.html?uid=" + AuthModel.get().getCurrentUid();
                break;
            case R.id.img_withdraw://提现
                //判断是否有绑定手机号,已绑定后，调用导航提现的方法
                mNeedShowWithdrawPage = true;
                // The returned phone string is ignored. Any error routes to phone binding.
                AuthModel.get().isBindPhone().subscribe(new BeanObserver<String>() {
                    @Override
                    public void onSuccess(String phone) {
                        navigateToWithdraw();
                    }

                    @Override
                    public void onErrorMsg(String msg) {
                        navigateToBindPhone(msg);
                    }
                });
                break;
        }
        // Only the web cases set webUrl. The withdraw case leaves it null, so no page opens from
        // here.
        if (!TextUtils.isEmpty(webUrl)) {
            openWebPage(webUrl);
        }
    }

    private void openWebPage(String webUrl) {
        // Guards direct callers against an empty URL too.
        if (TextUtils.isEmpty(webUrl)) return;
        Intent intent = new Intent(this, CommonWebViewActivity.class);
        // The page address is passed under the key "url".
        intent.putExtra("url", webUrl);
        startActivity(intent);
    }

    /**
     * 导航提现
     */
    public void navigateToWithdraw() {
        // The flag is consumed here, so repeated success callbacks open only one page.
        if (!mNeedShowWithdrawPage) return;
        mNeedShowWithdrawPage = false;
        // Reads the cached login user. Without a payment password, ModifyPwdActivity is opened
        // with argument 3 instead of the withdraw page.
        boolean bindPaymentPwd = UserModel.get().getCacheLoginUserInfo().isBindPaymentPwd();
        if (bindPaymentPwd) {
            startActivity(new Intent(this, RedPacketWithdrawActivity.class));
        } else {
            ModifyPwdActivity.start(this, 3);
        }
    }

    /**
     * 导航绑定手机号
     */
    public void navigateToBindPhone(String msg) {
        // The flag is not cleared here, so a later successful check can still reach the withdraw
        // page.
        if (!mNeedShowWithdrawPage) return;
        startActivity(new Intent(this, BinderPhoneActivity.class));
    }
}
