// Stand-in for the IM SDK (not served): written from the app's call sites; the work is done in process by standin.im.ImHub.
package com.netease.nimlib.sdk;

/** Folds the three outcomes into one: code 200 with the result, or the failure code / exception. */
public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {
    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T param) {
        onResult(ResponseCode.RES_SUCCESS, param, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(ResponseCode.RES_EXCEPTION, null, exception);
    }
}
