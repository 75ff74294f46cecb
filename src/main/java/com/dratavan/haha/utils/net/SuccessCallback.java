package com.dratavan.haha.utils.net;

import android.support.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer that hands each value to onSuccess. Errors are mapped like ErrorConsumer (no toast)
 * and handed to onFailure; callers subscribe it through an RxJava observer wrapper.
 */
public abstract class SuccessCallback<T> implements Observer<T> {

    private final boolean showToast;

    public SuccessCallback() {
        this(false);
    }

    public SuccessCallback(boolean showToast) {
        this.showToast = showToast;
    }

    public abstract void onSuccess(@NonNull T t);

    /** The mapped error text; toasts it when the callback was built with showToast. */
    public void onFailure(String msg) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        final String[] message = new String[1];
        try {
            new ErrorConsumer(showToast) {
                @Override
                public void onFailure(String eMsg) {
                    super.onFailure(eMsg);
                    message[0] = eMsg;
                }
            }.accept(e);
        } catch (Exception ignored) {
        }
        onFailure(message[0]);
    }

    @Override
    public void onComplete() {
    }
}
