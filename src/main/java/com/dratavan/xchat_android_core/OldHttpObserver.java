/*
 * Base single-request observer that turns any error into a RequestError for the subclass's onFail
 * and leaves onSuccess to subclasses. For a retrofit HttpException it prefers the raw error body,
 * wrapped in ResponseData. It falls back to the exception's message when the body is absent or
 * empty.
 */
package com.dratavan.xchat_android_core;

import com.dratavan.xchat_android_core.bean.response.RequestError;
import com.dratavan.xchat_android_core.bean.response.ResponseData;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class OldHttpObserver<T> implements SingleObserver<T> {
    public OldHttpObserver() {
    }

    public abstract void onFail(RequestError throwable);

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        try {
            if (e instanceof HttpException) {
                Response<?> response = ((HttpException) e).response();
                if (response.errorBody() == null) {
                    onFail(new RequestError(e.getMessage()));
                    return;
                }
                // Reading the body can throw; the catch below turns that, or any other failure
                // while building the error, into a message-only RequestError.
                byte[] responseBytes = response.errorBody().bytes();
                if (responseBytes.length <= 0) {
                    onFail(new RequestError(e.getMessage()));
                    return;
                }
                ResponseData responseData = new ResponseData(responseBytes);
                onFail(new RequestError(responseData));
            } else {
                onFail(new RequestError(e.getMessage()));
            }
        } catch (Exception e1) {
            onFail(new RequestError(e1.getMessage()));
        }
    }


}
