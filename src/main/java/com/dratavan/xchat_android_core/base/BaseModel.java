package com.dratavan.xchat_android_core.base;

import android.content.Context;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_library.net.rxnet.callback.CallBack;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import io.reactivex.ac;
import io.reactivex.ad;
import io.reactivex.b.h;
import io.reactivex.observers.a;
import io.reactivex.r;
import io.reactivex.u;
import io.reactivex.y;

import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public abstract class BaseModel implements IModel {

    protected Context getContext() {
        return BasicConfig.INSTANCE.getAppContext();
    }

    /**
     * Every failure reaches the callback with code -1: a null result, an unsuccessful result, or a
     * stream error. A null callBack silently drops all outcomes.
     */
    public <T> void execute(r<? extends ServiceResult<T>> observable, final CallBack<T> callBack) {
        observable.subscribe(new a<ServiceResult<T>>() {
            @Override
            public void onNext(ServiceResult<T> tServiceResult) {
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
                    // Only these two exception types get fixed messages. Any other error passes
                    // its own message through, which may be null.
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

    public <T> void execute(y<? extends ServiceResult<T>> single, CallBack<T> back) {
        execute(single.c(), back);
    }


    /**
     * Both a null result and an unsuccessful one become errors. The message joins code and error
     * text with a dash; for example, code 1404 with text "x" gives "1404-x".
     */
    protected  <T>  h<ServiceResult<T>, u<T>> getFunction(){
        return tServiceResult -> {
            if (tServiceResult == null) {
                return r.a(new Throwable("roomInfoServiceResult == null"));
            }
            if (tServiceResult.isSuccess()) {//请求成功
                return r.a(tServiceResult.getData());
            }
            return r.a(new Throwable(tServiceResult.getCode() + "-" + tServiceResult.getErrorMessage()));
        };
    }

    /**
     * The original throwable is discarded. Only the error message of a result carrying code 50010
     * (UnknownHostException) or 50011 (anything else) is kept.
     */
    protected  <T>  h<Throwable, u<? extends ServiceResult<T>>> getCommonExceptionFunction(){
        return throwable -> {
            ServiceResult<T> commonRet = new ServiceResult<>();
            if (throwable instanceof UnknownHostException) {
                commonRet.setCode(50010);
            }else{
                commonRet.setCode(50011);
            }
            return r.a(new Throwable(commonRet.getErrorMessage()));
        };
    }

    protected  <T>  h<ServiceResult<T>, ac<T>> getSingleFunction(){
        return result -> {
            if (result == null) {
                return y.a(new Throwable("roomInfoServiceResult == null"));
            }
            if (result.isSuccess()) {//请求成功
                return y.a(result.getData());
            }
            // Unlike getFunction, this message omits the result code.
            return y.a(new Throwable(result.getErrorMessage()));
        };
    }

    protected  <T>  h<Throwable, ac<? extends ServiceResult<T>>> getSingleCommonExceptionFunction(){
        return throwable -> {
            ServiceResult<T> commonRet = new ServiceResult<>();
            if (throwable instanceof UnknownHostException) {
                commonRet.setCode(50010);
            }else{
                commonRet.setCode(50011);
            }
            return y.a(new Throwable(commonRet.getErrorMessage()));
        };
    }

    /**
     * This is a non-static inner class, so creating it requires a BaseModel instance.
     */
    public class Transformer<T> implements ad<T, T> {
        @Override
        public ac<T> apply(y<T> upstream) {
            return upstream.b(io.reactivex.e.a.b())//在io线程中订阅
                    .a(io.reactivex.android.b.a.a());//指定 doNextResult subscribe 这些方法在主线程中执行
        }
    }

}
