package com.dratavan.haha.utils.net;

/** SuccessCallback whose constructor says whether an error is toasted; onFailure gets the text. */
public abstract class HttpCallback<T> extends SuccessCallback<T> {

    public HttpCallback(boolean showToast) {
        super(showToast);
    }
}
