/*
 * Drives the invite reward page. It binds the shared RedPacketViewModel, loads reward info, the
 * share code and a scrolling feed of recent withdrawals, and routes taps to H5 pages, a share
 * dialog or the withdrawal flow. Withdrawing first asks the server whether a phone is bound. It
 * then opens the phone binding page, the payment password setup or RedPacketWithdrawActivity.
 * Sharing lets the user pick a platform in ShareDialog, takes the web host name from the cache or
 * from a fresh init call, and then shares an H5 invite page.
 */
package com.dratavan.haha.ui.wallet.redpacket;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.Platform;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dratavan.haha.R;
import com.dratavan.haha.binding.RedPacketBinding;
import com.dratavan.haha.base.BaseBindingFragment;
import com.dratavan.haha.ui.login.BinderPhoneActivity;
import com.dratavan.haha.ui.setting.ModifyPwdActivity;
import com.dratavan.haha.ui.webview.CommonWebViewActivity;
import com.dratavan.haha.ui.widget.ShareDialog;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.redPacket.RedPacketModel;
import com.dratavan.xchat_android_core.redPacket.bean.RedDrawListInfo;
import com.dratavan.xchat_android_core.share.ShareModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_core.web.bean.WebJsBeanInfo;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包相关
 */
@ActLayoutRes(R.layout.fragment_red_packet)
public class RedPacketInviteFragment extends BaseBindingFragment<RedPacketBinding> implements ShareDialog.OnPlatformSelectedListener {

    /**
     * Set when the withdraw button is tapped and cleared by whichever phone check callback runs
     * first, so each tap leads to at most one navigation.
     */
    private boolean pendingWithdraw; //该参数为了判断点击 红包提现按钮是尚未有绑定手机

    @Override
    public void initiate() {
        initTitleBar("我的邀请奖励");
        mBinding.setLifecycleOwner(this);
        mBinding.setClick(this);
        // A single shared instance, so values loaded here also reach RedPacketWithdrawActivity,
        // which binds the same instance.
        RedPacketViewModel redPacketViewModel = RedPacketViewModel.getInstance();
        // Cleared before binding so a code kept in the shared instance from an earlier visit is
        // not shown before loadShareCode answers.
        redPacketViewModel.updateInviteCode("");
        mBinding.setViewModel(redPacketViewModel);
        redPacketViewModel.loadRedPacketInfo(this);
        redPacketViewModel.loadShareCode(this);
        loadInviteList();
    }

    /**
     * Bound to the fragment lifecycle so callbacks stop once it is gone. Any error falls back to
     * the default entries, so the marquee always gets a list to run.
     */
    private void loadInviteList() {
        RedPacketModel.get().getRedDrawList()
                .compose(bindToLifecycle())
                .subscribe(new BeanObserver<List<RedDrawListInfo>>() {
                    @Override
                    public void onSuccess(List<RedDrawListInfo> list) {
                        showInviteList(list);
                    }

                    @Override
                    public void onErrorMsg(String msg) {
                        showDefaultInviteList();
                    }
                });
    }

    /**
     * Each entry is the nick + "刚刚提现了" + the packet number; nick A with 200 gives "A刚刚提现了200". A
     * null or empty list uses the default entries instead.
     */
    private void showInviteList(List<RedDrawListInfo> list) {
        if (list != null && list.size() > 0) {
            List<String> resultList = new ArrayList<String>();
            int N = list.size();
            for (int i = 0; i < N; i++) {
                String str = list.get(i).getNick() + "刚刚提现了" + list.get(i).getPacketNum();
                resultList.add(str);
            }
            mBinding.withdrawMarquee.startWithList(resultList);
        } else {
            showDefaultInviteList();
        }
    }

    /**
     * Fixed entries for the marquee when the server list fails, is null or is empty.
     */
    private void showDefaultInviteList() {
        List<String> resultList = new ArrayList<String>();
        resultList.add("starlight一分钟前提现了200");
        resultList.add("晨风一分钟前提现了200");
        resultList.add("小鹿一分钟前提现了100");
        resultList.add("cloudy一分钟前提现了100");
        resultList.add("橘子汽水一分钟前提现了200");
        resultList.add("山茶一分钟前提现了200");
        resultList.add("sunnyday一分钟前提现了400");
        resultList.add("青柠一分钟前提现了600");
        resultList.add("糖果一分钟前提现了100");
        resultList.add("海盐一分钟前提现了200");
        resultList.add("云朵一分钟前提现了400");
        resultList.add("蓝莓一分钟前提现了800");
        resultList.add("月光一分钟前提现了300");
        resultList.add("石榴一分钟前提现了100");
        resultList.add("白鸽一分钟前提现了200");
        resultList.add("稻草人一分钟前提现了100");
        resultList.add("桔梗一分钟前提现了300");
        resultList.add("雨滴一分钟前提现了400");

        mBinding.withdrawMarquee.startWithList(resultList);
    }

    /**
     * The five H5 rows only choose a URL that carries the current uid, and it is opened once after
     * the switch. The other cases act directly and leave url null, so nothing is opened for them.
     */
    @Override
    public void onClick(View v) {
        String url = null;
        switch (v.getId()) {
            case R.id.rly_red_rule:
                url = UriProvider.IM_SERVER_URL + "/h5/activity/haha-invite/invite-rule.html?uid=" + AuthModel.get().getCurrentUid();
                break;
            case R.id.rly_red_method:
                url = UriProvider.IM_SERVER_URL + "/h5/activity/haha-invite/techniques.html?uid=" + AuthModel.get().getCurrentUid();
                break;
            case R.id.rly_red_rank:
                url = UriProvider.IM_SERVER_URL + "/h5/activity/haha-invite/invite-rank.html?uid=" + AuthModel.get().getCurrentUid();
                break;
            case R.id.rly_people:
                url = UriProvider.IM_SERVER_URL + "/h5/activity/haha-invite/invite-details.html?uid=" + AuthModel.get().getCurrentUid();
                break;
            case R.id.rly_share_bonus:
                url = UriProvider.IM_SERVER_URL + "/h5/activity/haha-invite/share-details.html?uid=" + AuthModel.get().getCurrentUid();
                break;
            case R.id.btn_share_invite_code:
                ShareDialog dialog = new ShareDialog(mContext);
                dialog.setOnShareListener(this);
                dialog.show();
                break;
            case R.id.iv_close_top:
                mBinding.topTipLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_withdraw:
                // Set before the async check so that its callbacks know a withdrawal was asked
                // for.
                pendingWithdraw = true;
                // Bound until DESTROY so a late reply does not start activities from a dead
                // fragment. Success counts as a bound phone; any error message counts as not
                // bound.
                AuthModel.get().isBindPhone().compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new BeanObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        proceedAfterPhoneCheck();
                    }

                    @Override
                    public void onErrorMsg(String msg) {
                        onBindPhoneRequired(msg);
                    }
                });
                break;

        }

        if (!TextUtils.isEmpty(url)) {
            openUrl(url);
        }
    }

    private void openUrl(String url) {
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(getContext(), CommonWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * 已绑定手机：已设置支付密码则进入红包提现页，否则先去设置支付密码
     */
    private void proceedAfterPhoneCheck() {
        // Clearing the flag first means a second callback cannot open another screen. The payment
        // password state comes from the cached login user info, not from a new request.
        if (!pendingWithdraw) return;
        pendingWithdraw = false;
        if (UserModel.get().getCacheLoginUserInfo().isBindPaymentPwd()) {
            Intent intent = new Intent(getActivity(), RedPacketWithdrawActivity.class);
            startActivity(intent);
        } else {
            ModifyPwdActivity.start(getActivity(), 3);
        }
    }

    /**
     * 未绑定手机：跳转到绑定手机页
     */
    private void onBindPhoneRequired(String msg) {
        // Same guard as the success path, so only one of the two callbacks can navigate per tap.
        if (!pendingWithdraw) return;
        pendingWithdraw = false;
        startActivity(new Intent(getContext(), BinderPhoneActivity.class));
    }

    @Override
    public void onPlatformSelected(Platform platform) {
        // A cached host name is used at once. Otherwise init(true) is requested, and results
        // without a host name are dropped by the filter, so in that case nothing is shared.
        String shareUrl = DemoCache.readWebHostName();
        if (TextUtils.isEmpty(shareUrl)) {
            InitialModel.get().init(true)
                    .compose(bindToLifecycle())
                    .compose(RxHelper.handleBeanData())
                    .filter(initInfo -> !TextUtils.isEmpty(initInfo.getWebHostName()))
                    .subscribe(initInfo -> shareInvite(platform, initInfo.getWebHostName()));
        } else {
            shareInvite(platform, shareUrl);
        }
    }

    private void shareInvite(Platform platform, String shareUrl) {
        // Link and showUrl both point at the share page under the resolved host. The success text
        // from shareH5 and any error message are both shown as a toast.
        WebJsBeanInfo.DataBean info = new WebJsBeanInfo.DataBean();
        info.setDesc("");
        info.setImgUrl("https://img.voiceapp.example/haha-logo@3x.png");
        info.setMsg("haha");
        info.setLink(shareUrl + "/h5/activity/haha-invite/share-page.html");
        info.setShowUrl(shareUrl + "/h5/activity/haha-invite/share-page.html");
        info.setTitle("邀请好友下载哈哈语音");
        ShareModel.get().shareH5(info, platform, true)
                .subscribe(new BeanObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        showResult(s);
                    }

                    @Override
                    public void onErrorMsg(String msg) {
                        toast(msg);
                    }
                });

    }

    private void showResult(String group) {
        toast(group);
    }
}
