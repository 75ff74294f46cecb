package com.dratavan.xchat_android_core.web.event;

/**
 * Posted when the open web page should reload.
 */
public class WebViewRefreshEvent {
}
