/*
 * Shared base for models that call the server and unwrap ServiceResult envelopes. execute
 * subscribes and hands the outcome to a CallBack: the data on success, or code -1 with a message
 * on a failed result or a stream error. The protected factories are shaped for flatMap and
 * onErrorResumeNext steps that turn an envelope into its data or an error. Transformer subscribes
 * on the io scheduler and delivers on the main thread.
 */
package com.dratavan.xchat_android_core.base;

import android.content.Context;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_library.net.rxnet.callback.CallBack;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public abstract class BaseModel implements IModel {

    protected Context getContext() {
        return BasicConfig.INSTANCE.getAppContext();
    }

    /**
     * Subscribes at once, on whatever scheduler the source uses, and returns nothing the caller
     * could dispose; a null callBack just drops results.
     */
    public <T> void execute(Observable<? extends ServiceResult<T>> observable, final CallBack<T> callBack) {
        observable.subscribe(new DisposableObserver<ServiceResult<T>>() {
            @Override
            public void onNext(ServiceResult<T> tServiceResult) {
                // A null envelope gets the same code -1 as a server-side failure, so callers
                // cannot tell the two apart by code.
                if (tServiceResult != null) {
                    if (tServiceResult.isSuccess()) {//请求成功
                        if (callBack != null) {
                            callBack.onSuccess(tServiceResult.getData());
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onFail(-1, tServiceResult.getError());
                        }
                    }
                } else {
                    if (callBack != null) {
                        callBack.onFail(-1, "未知错误!");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (callBack != null) {
                    String message = e.getMessage();
                    // Only these two types get fixed messages (network error, request timeout);
                    // others pass their own message, which may be null.
                    if (e instanceof UnknownHostException) {
                        message = "网络错误";
                    } else if (e instanceof TimeoutException) {
                        message = "请求超时";
                    }
                    callBack.onFail(-1, message);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public <T> void execute(Single<? extends ServiceResult<T>> single, CallBack<T> back) {
        // A Single emits once and then completes, so it reuses the Observable path unchanged.
        execute(single.toObservable(), back);
    }


    /**
     * A failed result becomes an error whose message joins code and error text with a hyphen; code
     * 404 with text "x" gives "404-x".
     */
    protected  <T>  Function<ServiceResult<T>, ObservableSource<T>> getFunction(){
        return tServiceResult -> {
            if (tServiceResult == null) {
                return Observable.error(new Throwable("roomInfoServiceResult == null"));
            }
            if (tServiceResult.isSuccess()) {//请求成功
                return Observable.just(tServiceResult.getData());
            }
            return Observable.error(new Throwable(tServiceResult.getCode() + "-" + tServiceResult.getErrorMessage()));
        };
    }

    /**
     * Keeps only the throwable's type: UnknownHostException maps to code 50010 and anything else
     * to 50011. It fails with the error message of an otherwise empty envelope, so the stream
     * always ends in error.
     */
    protected  <T>  Function<Throwable, ObservableSource<? extends ServiceResult<T>>> getCommonExceptionFunction(){
        return throwable -> {
            ServiceResult<T> commonRet = new ServiceResult<>();
            if (throwable instanceof UnknownHostException) {
                commonRet.setCode(50010);
            }else{
                commonRet.setCode(50011);
            }
            return Observable.error(new Throwable(commonRet.getErrorMessage()));
        };
    }

    protected  <T>  Function<ServiceResult<T>, SingleSource<T>> getSingleFunction(){
        return result -> {
            if (result == null) {
                return Single.error(new Throwable("roomInfoServiceResult == null"));
            }
            if (result.isSuccess()) {//请求成功
                return Single.just(result.getData());
            }
            // Unlike getFunction, this message omits the code.
            return Single.error(new Throwable(result.getErrorMessage()));
        };
    }

    protected  <T>  Function<Throwable, SingleSource<? extends ServiceResult<T>>> getSingleCommonExceptionFunction(){
        return throwable -> {
            ServiceResult<T> commonRet = new ServiceResult<>();
            if (throwable instanceof UnknownHostException) {
                commonRet.setCode(50010);
            }else{
                commonRet.setCode(50011);
            }
            return Single.error(new Throwable(commonRet.getErrorMessage()));
        };
    }

    /**
     * Inner class, so each instance needs an enclosing BaseModel.
     */
    public class Transformer<T> implements SingleTransformer<T, T> {
        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            return upstream.subscribeOn(Schedulers.io())//在io线程中订阅
                    .observeOn(AndroidSchedulers.mainThread());//指定 doNextResult subscribe 这些方法在主线程中执行
        }
    }

}
