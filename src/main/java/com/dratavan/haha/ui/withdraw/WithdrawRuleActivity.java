/*
 * Shows the withdrawal rules by loading a fixed path under UriProvider.IM_SERVER_URL in a WebView,
 * under a fixed title.
 */
package com.dratavan.haha.ui.withdraw;

import android.os.Bundle;
import android.webkit.WebView;

import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.xchat_android_core.UriProvider;

public class WithdrawRuleActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_rule);

        initTitleBar("提现规则");

        webView = findViewById(R.id.wv_view);
        // This is the same page that WithdrawActivity opens through CommonWebViewActivity from its
        // rules link.
        webView.loadUrl(UriProvider.IM_SERVER_URL + "/h5/modules/rules/withdraw.html");
    }
}
