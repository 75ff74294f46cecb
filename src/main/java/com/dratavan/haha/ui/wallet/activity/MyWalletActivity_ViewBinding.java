/*
 * Fills MyWalletActivity's bound view fields and string fields from a root view, and clears the
 * view fields again in unbind. The constructor looks up each view by id with a type check, then
 * reads the two strings from the source view's resources. unbind nulls its target first, so a
 * second call throws IllegalStateException.
 */
package com.dratavan.haha.ui.wallet.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.haha.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
    private MyWalletActivity target;

    @UiThread
    public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
        this.target = target;

        // The quoted text names the field for the error raised when the view is missing or has
        // another type.
        target.goldNumTextView = Utils.findRequiredViewAsType(source, R.id.tv_wallet_gold_num, "field 'goldNumTextView'", TextView.class);
        target.wannaChargeButton = Utils.findRequiredViewAsType(source, R.id.btn_wanna_charge, "field 'wannaChargeButton'", Button.class);
        target.btnExchangeGold = Utils.findRequiredViewAsType(source, R.id.btn_exchange_gold, "field 'btnExchangeGold'", Button.class);
        target.earningsLayout = Utils.findRequiredViewAsType(source, R.id.rl_my_wallet_earnings, "field 'earningsLayout'", RelativeLayout.class);
        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
        // The strings come from the source view's Context, so they follow that context's resources
        // and locale.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.titleBarContent = res.getString(R.string.my_gold_coin);
        target.billTitle = res.getString(R.string.charge_bill);
    }

    @Override
    public void unbind() {
        MyWalletActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view fields are cleared; titleBarContent and billTitle keep their values after
        // unbind.
        target.goldNumTextView = null;
        target.wannaChargeButton = null;
        target.btnExchangeGold = null;
        target.earningsLayout = null;
        target.ivTopBg = null;
    }
}
