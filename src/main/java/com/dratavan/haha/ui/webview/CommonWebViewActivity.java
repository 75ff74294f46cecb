/*
 * Shows the page given by the url extra in a WebView and exposes a WebJsBridge to its scripts as
 * androidJsObj. The bridge's initNav posts a WebJsEvent on RxBus; this activity receives it on the
 * main thread, keeps the bean in jsBeanInfo and uses it to show a right-hand link or route button,
 * or the share button. The share dialog then shares that bean through ShareModel. Links to a host
 * other than the starting URL's go to another app, page file pickers round-trip through
 * startActivityForResult and onActivityResult, and a timer-driven progress bar fills until a page
 * finishes. onDestroy stops the timer and tears down the WebView.
 */
package com.dratavan.haha.ui.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.haha.base.TitleBar;
import com.dratavan.haha.ui.im.RouterJumper;
import com.dratavan.haha.ui.widget.ShareDialog;
import com.dratavan.xchat_android_core.share.ShareModel;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_core.web.bean.WebJsBeanInfo;
import com.dratavan.xchat_android_core.web.event.WebViewRefreshEvent;
import com.dratavan.xchat_android_library.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonWebViewActivity extends BaseActivity implements ShareDialog.OnPlatformSelectedListener {

    private TitleBar titleBar;
    private WebView webView;
    private ValueCallback<Uri> filePathCallback;
    private ValueCallback<Uri[]> filePathCallbacks; //用于5.0以上版本的web端的选择图片接口回调
    private ProgressBar progressBar;
    private ImageView shareButton;
    private WebChromeClient chromeClient;
    private WebJsBeanInfo jsBeanInfo; //通过jsBeanInfo的信息来更新导航条信息
    private String url;
    private CommonWebViewActivity activity;
    private TextView rightTitleView;
    /**
     * One more than the position extra; handed to the bridge, which returns it to the page.
     */
    private int position;

    /**
     * Passes no position extra, so the bridge reports position 1.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startWithPosition(Context context, String url, int position) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        initTitleBar("");
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // A missing extra becomes an empty string, so the host comparison in openOtherSiteOutside
        // and the reload check in onRecieveNeedRefreshWebView always get a non-null value.
        if (url == null) {
            url = "";
        }
        Logger.i("打开的网页链接:" + url);
        // The extra defaults to 0 and gets plus one. startWithPosition(ctx, u, 2) yields 3;
        // start() yields 1.
        position = intent.getIntExtra("position", 0) + 1;
        activity = this;
        // Views must be found before initWebView configures them, and the WebView must be set up
        // before the first load.
        initViews();
        initWebView();
        loadUrl(url);

        // initNav runs on the WebView's JavaScript thread, so events are observed on the main
        // thread before views are touched. The subscription ends at DESTROY, and null beans are
        // ignored.
        RxBus.get().toFlowable(WebJsEvent.class)
           .compose(bindUntilEvent(ActivityEvent.DESTROY))
           .subscribeOn(Schedulers.io())
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe(e -> {
                    WebJsBeanInfo beanInfo = e.getBeanInfo();
                    if (beanInfo != null) {
                        jsBeanInfo = beanInfo;
                        updateTitleBar(jsBeanInfo.getData());
                    }
           });
    }

    /**
     * The type comes from the stored jsBeanInfo, the data from the same event. Type 1 makes the
     * right text load data.getLink in this WebView; 2 shows the share button; 3 makes the right
     * text route through RouterJumper with the router value as a string; any other type changes
     * nothing. No case hides a view, so an earlier setup stays visible.
     */
    private void updateTitleBar(final WebJsBeanInfo.DataBean data) {
        switch (jsBeanInfo.getType()) {
            case 1: //打开web链接
                rightTitleView.setVisibility(View.VISIBLE);
                rightTitleView.setText(data.getTitle());
                rightTitleView.setOnClickListener(view -> webView.loadUrl(data.getLink()));
                break;
            case 2: //打开分享面板
                shareButton.setVisibility(View.VISIBLE);
                break;
            case 3: //打开app跳转页面
                rightTitleView.setVisibility(View.VISIBLE);
                rightTitleView.setText(data.getTitle());
                rightTitleView.setOnClickListener(view -> RouterJumper.jump(CommonWebViewActivity.this, data.getRouterType(), String.valueOf(data.getRouterVal())));
                break;
            default:
                break;
        }

    }

    private void initViews() {
        webView = findViewById(R.id.webview);
        titleBar = findViewById(R.id.title);
        progressBar = findViewById(R.id.progress_bar);
        rightTitleView = findViewById(R.id.tv_title_right);
        shareButton = findViewById(R.id.img_share);
        shareButton.setOnClickListener(this);
    }

    private int progress;
    private Handler handler = new Handler();
    /**
     * Simulated progress: from 0 it adds 3 every 10 ms and stops once it reaches 96, which takes
     * 32 steps or roughly 320 ms. onPageFinished then jumps to 100 and hides the bar.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (progress < 96) {
                progress += 3;
                progressBar.setProgress(progress);
                handler.postDelayed(progressRunnable, 10);
            }
        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Posted before the first load so the bar moves while the page is fetched.
        handler.post(progressRunnable);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The bridge's context is this activity, which lets openSharePage attach the activity as
        // the share listener.
        WebJsBridge javaObj = new WebJsBridge(webView, this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Set before the bridge is exposed to the page.
        javaObj.setPosition(position);
        // This name must match the one removed in onDestroy and the one page scripts call.
        webView.addJavascriptInterface(javaObj, "androidJsObj");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Pages with invalid certificates are not loaded
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Compared against the starting url field, not the current page. Returning true
                // means the WebView does not load the link itself.
                return openOtherSiteOutside(CommonWebViewActivity.this, link, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after each page load; once the bar is hidden, nothing here shows it again.
                progressBar.setProgress(100);
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });
        chromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title replaces the empty title set in onCreate.
                titleBar.setTitle(title);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // An earlier pending request is answered with null before it is replaced, so the
                // page is not left waiting on it.
                if (filePathCallbacks != null) {
                    filePathCallbacks.onReceiveValue(null);
                    filePathCallbacks = null;
                }
                filePathCallbacks = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                try {
                    // 5174 is the request code that onActivityResult matches to hand the chosen
                    // files back.
                    startActivityForResult(intent, 5174);
                    return true;
                } catch (ActivityNotFoundException e) {
                    // With no picker app, the stored callback is dropped and false tells the
                    // WebView this request was not taken.
                    filePathCallbacks = null;
                    return false;
                }
            }
        };

        webView.setWebChromeClient(chromeClient);
        if (titleBar != null) {
            titleBar.setImmersive(false);
            titleBar.setTitleColor(getResources().getColor(R.color.back_font));
            titleBar.setLeftImageResource(R.drawable.arrow_left);
            // The back arrow mirrors the hardware back key: page history first, then close.
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
            });
        }
        // Appended straight onto the default agent string with no separator, so pages can detect
        // the app by this suffix.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + "hahayyAppAndroid");
    }

    /**
     * Opens link outside the app when its host differs from pageUrl's, so only pages from the
     * site that was opened can reach androidJsObj. Returns whether it did.
     */
    public static boolean openOtherSiteOutside(Context context, String link, String pageUrl) {
        Uri uri = Uri.parse(link);
        // TextUtils.equals counts two null hosts as equal, so when neither URL has a host the link
        // stays in the WebView.
        if (TextUtils.equals(uri.getHost(), Uri.parse(pageUrl).getHost())) {
            return false;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // No app can open it, so the page stays as it is.
        }
        // Returns true even when no app accepted the intent, so the WebView never loads a link to
        // another host.
        return true;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPlatformSelected(Platform targetPlatform) {
        // Shares only after initNav has supplied a bean; both the success result and the error
        // message are toasted.
        if (jsBeanInfo != null) {
            ShareModel.get().shareH5(jsBeanInfo.getData(), targetPlatform, true).subscribe(new BeanObserver<String>() {
                @Override
                public void onErrorMsg(String msg) {
                    CommonWebViewActivity.this.toast(msg);
                }

                @Override
                public void onSuccess(String result) {
                    CommonWebViewActivity.this.toast(result);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecieveNeedRefreshWebView(WebViewRefreshEvent event) {
        // Reloads the starting url, not the page currently shown, and is skipped when that url is
        // empty.
        if (!StringUtil.isEmpty(url)) {
            loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_share) {
            ShareDialog dialog = new ShareDialog(this);
            dialog.setOnShareListener(this);
            // The dialog is built on every click but shown only while the window has focus.
            if (this.hasWindowFocus()) {
                dialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pending progress ticks are removed before the handler is dropped, so the runnable no
        // longer touches the bar.
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
            progressRunnable = null;
            handler = null;
        }
        // The bridge is detached and loading stopped before destroy, all before super.onDestroy.
        if (webView != null) {
            webView.removeJavascriptInterface("androidJsObj");
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5173) {
            if (filePathCallback == null)
                return;
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        } else if (requestCode == 5174) { //5.0以后
            if (filePathCallbacks == null) {
                return;
            }
            filePathCallbacks.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallbacks = null;
        }
    }
}
