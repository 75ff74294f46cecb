/*
 * Connects the five views of dialog_share to one click handler. The handler maps each platform
 * view to a ShareSDK platform name, closes the dialog, and then gives the listener the Platform
 * looked up by that name.
 */
package com.dratavan.haha.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dratavan.haha.R;

/**
 * The share sheet: WeChat, Moments, QQ and QQ zone. A tap hands the chosen platform to the
 * listener and closes the sheet; cancel only closes it.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    public interface OnPlatformSelectedListener {
        void onPlatformSelected(Platform platform);
    }

    /**
     * May be null; in that case the sheet simply closes on any tap.
     */
    private OnPlatformSelectedListener listener;

    public ShareDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_share);
        findViewById(R.id.tv_weixin).setOnClickListener(this);
        findViewById(R.id.tv_weixinpy).setOnClickListener(this);
        findViewById(R.id.tv_qq).setOnClickListener(this);
        findViewById(R.id.tv_qq_zone).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setOnShareListener(OnPlatformSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Stays null for the cancel view, so only dismiss runs for it.
        String name = null;
        int id = v.getId();
        if (id == R.id.tv_weixin) {
            name = Wechat.NAME;
        } else if (id == R.id.tv_weixinpy) {
            name = WechatMoments.NAME;
        } else if (id == R.id.tv_qq) {
            name = QQ.NAME;
        } else if (id == R.id.tv_qq_zone) {
            name = QZone.NAME;
        }
        // The dialog is dismissed before the listener runs, so the sheet is gone even if the
        // listener opens another screen or throws.
        dismiss();
        if (name != null && listener != null) {
            listener.onPlatformSelected(ShareSDK.getPlatform(name));
        }
    }
}
