package com.dratavan.xchat_android_library.net.rxnet.callback;

/**
 * Result of a request: the unwrapped data, or a code and message.
 */
public interface CallBack<T> {

    void onSuccess(T data);

    void onFail(int code, String error);
}
