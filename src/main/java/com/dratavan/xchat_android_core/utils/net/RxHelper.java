/*
 * Provides reusable RxJava Single transformers for network calls. handleBeanData unwraps a
 * ServiceResult into either its data or an error. handleSchedulers runs the work on the IO
 * scheduler and delivers results on the Android main thread. The model classes here compose
 * unwrapping first and scheduling second. getValidMessage and createThrowable turn a result into a
 * non-empty message, falling back to DEFAULT_MSG.
 */
package com.dratavan.xchat_android_core.utils.net;

import android.text.TextUtils;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * rxjava的切换线程和内部的api的返回实体的外层内层逻辑处理
 */
public class RxHelper {

    /**
     * Fallback text used when a result is null or carries an empty message.
     */
    public static final String DEFAULT_MSG = "网络错误";

    /**
     * 主要是对外层bean对象的剥壳
     */
    public static <T> SingleTransformer<ServiceResult<T>, T> handleBeanData() {
        return new SingleTransformer<ServiceResult<T>, T>() {
            @Override
            public SingleSource<T> apply(Single<ServiceResult<T>> upstream) {
                return upstream.flatMap(new Function<ServiceResult<T>, SingleSource<? extends T>>() {
                    @Override
                    public SingleSource<? extends T> apply(ServiceResult<T> result) throws Exception {
                        // Success with data emits the data. Success with null data, and any
                        // failure, both end the Single with an error, so subscribers of this
                        // transformer never receive a null item.
                        if (result.isSuccess()) {
                            if (result.getData() != null) {
                                return Single.just(result.getData());
                            } else {
                                return Single.error(new Throwable("成功情况下接口返回data字段可以为空，不适合使用此方法脱掉外层。"));
                            }
                        } else {
                            // The server message is passed through as it is here, without the
                            // DEFAULT_MSG fallback that getValidMessage applies.
                            return Single.error(new Throwable(result.getMessage()));
                        }
                    }
                });
            }
        };
    }

    //处理线程
    public static <T> SingleTransformer<T, T> handleSchedulers() {
        return new SingleTransformer<T, T>() {
            @Override
            public SingleSource<T> apply(Single<T> observable) {
                return observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 获取msg，没有非常安全的处理
     */
    public static String getValidMessage(ServiceResult result) {
        // Example: a null result, or one whose message is "", yields DEFAULT_MSG; a result with
        // message "x" yields "x".
        return result != null && !TextUtils.isEmpty(result.getMessage()) ? result.getMessage() : DEFAULT_MSG;
    }

    public static Throwable createThrowable(ServiceResult result) {
        return new Throwable(getValidMessage(result));
    }
}
