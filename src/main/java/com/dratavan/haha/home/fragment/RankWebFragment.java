/*
 * Hosts a WebView that shows a fixed rank page with JavaScript and a JS bridge. A handler-driven
 * runnable fakes load progress until the page finishes. When the page finishes, a function in the
 * page is called, and its JSON reply may turn the title text into a button that opens a link.
 * initiate sets up the WebView once, onResume loads the page on every resume, and onDestroy stops
 * the progress ticks and destroys the WebView.
 */
package com.dratavan.haha.home.fragment;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.dratavan.haha.R;
import com.dratavan.haha.binding.WebViewBaseBinding;
import com.dratavan.haha.base.BaseBindingFragment;
import com.dratavan.haha.ui.webview.CommonWebViewActivity;
import com.dratavan.haha.ui.webview.WebJsBridge;
import com.dratavan.xchat_android_core.web.bean.WebJsBeanInfo;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;

import java.lang.ref.WeakReference;

@ActLayoutRes(R.layout.fragment_rank)
public class RankWebFragment extends BaseBindingFragment<WebViewBaseBinding> {

    private String rankUrl = "https://www.voice.example/h5/modules/rank/index.html";
    private ProgressBar progressBar;
    /**
     * Fake progress value, raised by ProgressRunnable and never reset after it stops.
     */
    private int progress;
    private Handler handler = new Handler();
    private ProgressRunnable progressRunnable = new ProgressRunnable(this);
    private WebChromeClient chromeClient;
    private int webType;
    private WebJsBeanInfo jsBeanInfo;

    @Override
    protected void onInitArguments(Bundle bundle) {
        // Bundle contents are ignored. The bridge always gets position 1.
        webType = 1;
    }

    /**
     * 初始化webview配置
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Starts the fake progress ticks before any page has loaded.
        handler.post(progressRunnable);
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.getSettings().setUseWideViewPort(true);
        mBinding.webView.getSettings().setTextZoom(100);
        WebJsBridge webJsBridge = new WebJsBridge(mBinding.webView, getActivity());
        webJsBridge.setPosition(webType);
        // Page scripts reach the bridge under the global name "androidJsObj".
        mBinding.webView.addJavascriptInterface(webJsBridge, "androidJsObj");

        // Mixed-content mode is only set on API 22 and up.
        if (Build.VERSION.SDK_INT > 21) {
            mBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                Logger.e("shouldOverrideUrlLoading--------" + s);
                // CommonWebViewActivity decides, against rankUrl, whether a link opens outside.
                // Otherwise the link loads in this WebView. Either way true is returned, so the
                // WebView never handles the navigation itself.
                if (CommonWebViewActivity.openOtherSiteOutside(getActivity(), s, rankUrl)) {
                    return true;
                }
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels that load.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                Logger.e("onPageFinished--------" + s);
                progressBar.setProgress(100);
                progressBar.setVisibility(View.GONE);
                // The title button is hidden on each finished load and shown again only if the
                // script reply asks for it.
                mBinding.titleText.setVisibility(View.GONE);
                try {
                    mBinding.webView.evaluateJavascript("showTitleRightNoticeFuck()", (value) -> {
                        // evaluateJavascript reports an undefined result as the string "null", so
                        // that case is skipped along with empty replies before JSON parsing.
                        if (!TextUtils.isEmpty(value) && !"null".equals(value.toLowerCase())) {
                            jsBeanInfo = JSON.parseObject(value, WebJsBeanInfo.class);
                            //解析后的数据为空时直接返回
                            if (jsBeanInfo == null) return;
                            WebJsBeanInfo.DataBean data = jsBeanInfo.getData();
                            if (data == null) return;
                            //当类型为显示按钮的时候
                            if (jsBeanInfo.getType() == 1) {
                                mBinding.titleText.setVisibility(View.VISIBLE);
                                mBinding.titleText.setText(data.getTitle());
                                mBinding.titleText.setOnClickListener(view -> mBinding.webView.loadUrl(data.getLink()));
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onPageFinished(webView, s);
            }
        });

        chromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //设置标题
                mBinding.titleBar.setTitle(title);
            }
        };
        mBinding.webView.setWebChromeClient(chromeClient);
        if (mBinding.titleBar != null) {
            mBinding.titleBar.setImmersive(false);
            mBinding.titleBar.setTitleColor(getResources().getColor(R.color.back_font));
        }
        //添加ua
        String ua = mBinding.webView.getSettings().getUserAgentString();
        // The marker is added straight after the stock user-agent string, so pages can tell they
        // run inside this app.
        mBinding.webView.getSettings().setUserAgentString(ua + "hahayyAppAndroid");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the rank page on every resume, not only the first time.
        mBinding.webView.loadUrl(rankUrl);
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Pending ticks are removed first, so none runs after the WebView is destroyed.
            handler.removeCallbacks(progressRunnable);
            progressRunnable = null;
            handler = null;
        }
        if (mBinding != null) {
            mBinding.webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onFindViews() {
        progressBar = mBinding.progressBar;
    }

    @Override
    public void initiate() {
        initWebView();
    }

    @Override
    public void onSetListener() {

    }

    /**
     * Static with a weak reference, so queued ticks do not keep a destroyed fragment alive.
     */
    private static class ProgressRunnable implements Runnable {
        private WeakReference<RankWebFragment> fragmentRef;

        ProgressRunnable(RankWebFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void run() {
            RankWebFragment fragment = fragmentRef.get();
            if (fragment == null) return;
            // Adds 3 every 10 ms: 0, 3, …, 96, which is 32 ticks or about 320 ms, then stops. The
            // last 4 points come from onPageFinished setting 100.
            if (fragment.progress < 96) {
                fragment.progress = fragment.progress + 3;
                fragment.progressBar.setProgress(fragment.progress);
                fragment.handler.postDelayed(fragment.progressRunnable, 10);
            }
        }
    }
}
