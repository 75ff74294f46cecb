/*
 * Carries the WebJsBeanInfo that WebJsBridge.initNav posts on RxBus to CommonWebViewActivity.
 */
package com.dratavan.haha.ui.webview;

import com.dratavan.xchat_android_core.web.bean.WebJsBeanInfo;

/**
 * 用来传递Web给Native触发的事件
 */
public class WebJsEvent {
    private WebJsBeanInfo beanInfo;

    public WebJsBeanInfo getBeanInfo() {
        return beanInfo;
    }

    /**
     * Returns this so the bean can be set inline in the post call.
     */
    public WebJsEvent setBeanInfo(WebJsBeanInfo beanInfo) {
        this.beanInfo = beanInfo;
        return this;
    }
}
