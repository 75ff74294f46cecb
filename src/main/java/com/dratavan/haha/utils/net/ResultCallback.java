package com.dratavan.haha.utils.net;

/** Like HttpCallback, with the failure handler named onFail. */
public abstract class ResultCallback<T> extends SuccessCallback<T> {

    public ResultCallback(boolean showToast) {
        super(showToast);
    }

    public void onFail(String error) {
    }

    @Override
    public final void onFailure(String msg) {
        onFail(msg);
    }
}
