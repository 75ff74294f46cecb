package com.dratavan.xchat_android_core.utils.net;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;

/**
 * The server refused a purchase because the gold balance is too low (code 2103).
 */
public class BalanceNotEnoughExeption extends Exception {

    public BalanceNotEnoughExeption(String message) {
        super(message);
    }

    /** Turns a reply with code 2103 into this error, before the reply is unwrapped. */
    public static <T> SingleTransformer<ServiceResult<T>, ServiceResult<T>> onCode() {
        return upstream -> upstream.flatMap(result -> result.getCode() == 2103
                ? Single.<ServiceResult<T>>error(new BalanceNotEnoughExeption(result.getMessage()))
                : Single.just(result));
    }
}
