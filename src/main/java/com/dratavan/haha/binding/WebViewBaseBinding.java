/*
 * Abstract binding base for a web page screen. It holds the progress bar, title bar, title text
 * and WebView that a subclass resolves, and it declares no bindable variables.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dratavan.haha.base.TitleBar;

public abstract class WebViewBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final WebView webView;

    protected WebViewBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ProgressBar progressBar
            , TitleBar titleBar
            , TextView titleText
            , WebView webView
    ) {
        // Each view passed in by the subclass is kept in a public final field for callers to use
        // directly.
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.webView = webView;
    }
}
