/*
 * Shows an invite screen whose buttons share a download page to QQ, QZone, WeChat chats or WeChat
 * Moments through ShareSDK. Each click builds the same share data, with the page address carrying
 * the current user's uid as shareUid. The clicked view's id then picks the platform, and the share
 * result or error message is shown as a toast.
 */
package com.dratavan.haha.ui.im.friend;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dratavan.haha.R;
import com.dratavan.haha.binding.BaseTitleCancelBinding;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.share.ShareModel;
import com.dratavan.xchat_android_core.web.bean.WebJsBeanInfo;

public class InviteFriendActivity extends BaseActivity {
    private BaseTitleCancelBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_friend);

        initTitleBar("邀请好友");
        // The layout's share buttons reach onClick through this listener.
        binding.setClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The share data is built on every click before the id is checked, so clicks on other
        // views build it too and then fall to the default branch.
        WebJsBeanInfo.DataBean dataBean = new WebJsBeanInfo.DataBean();
        dataBean.setShowUrl(UriProvider.JAVA_WEB_URL + "/ms/activity/msInvite/download.html?shareUid=" + AuthModel.get().getCurrentUid());
        // The link is the same address as the shown URL.
        dataBean.setLink(dataBean.getShowUrl());
        dataBean.setTitle("哈哈");
        dataBean.setDesc("哈哈,随意分享甜美“声”活！");
        dataBean.setImgUrl("http://www.app-site.example/home/images/logo.png");
        switch (view.getId()) {
            case R.id.tv_qq:
                // The branches differ only in the ShareSDK platform; success toasts the emitted
                // string and failure toasts the error's message.
                ShareModel.get().shareH5(dataBean, ShareSDK.getPlatform(QQ.NAME), true).subscribe(s -> toast(s), e -> toast(e.getMessage()));
                break;
            case R.id.tv_qq_zone:
                ShareModel.get().shareH5(dataBean, ShareSDK.getPlatform(QZone.NAME), true).subscribe(s -> toast(s), e -> toast(e.getMessage()));
                break;
            case R.id.tv_weixin:
                ShareModel.get().shareH5(dataBean, ShareSDK.getPlatform(Wechat.NAME), true).subscribe(s -> toast(s), e -> toast(e.getMessage()));
                break;
            case R.id.tv_weixinpy:
                ShareModel.get().shareH5(dataBean, ShareSDK.getPlatform(WechatMoments.NAME), true).subscribe(s -> toast(s), e -> toast(e.getMessage()));
                break;
            default:
                break;
        }
    }
}
