/*
 * Reusable Rx transformers for calls that return ServiceResult wrappers. The Observable path
 * subscribes on the io scheduler, delivers on the Android main thread, and flatMaps each result
 * into its data or a typed exception; the lifecycle variants also end the stream at activity
 * destroy or fragment view destroy. applySingleResult does the same for Single and also passes
 * failures through a non-toasting ErrorConsumer. unwrapSingleOrMessage instead turns every failure
 * into a plain Throwable carrying the server message.
 */
package com.dratavan.haha.utils.net;

import android.text.TextUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_library.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxHelper2 {

    public static <T> ObservableTransformer<ServiceResult<T>, T> bindToActivityLifecycle(RxAppCompatActivity activity) {
        // Lifecycle binding is composed first, so the stream ends on DESTROY; callers receive bare
        // T on the main thread.
        return upstream -> upstream.compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applyIoMain())
                .compose(unwrapResult());
    }

    public static <T> ObservableTransformer<ServiceResult<T>, T> bindToFragmentLifecycle(RxFragment fragment) {
        // Ends at DESTROY_VIEW, so nothing is emitted after the fragment's view is torn down.
        return upstream -> upstream.compose(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(applyIoMain())
                .compose(unwrapResult());
    }

    public static <T> ObservableTransformer<ServiceResult<T>, T> unwrapResult() {
        // Success with data emits it once, and success with null data fails with NoDataExeption.
        // Failure code 1500 becomes AlreadyOpenExeption, and any other failure becomes a
        // ServerException with the server's error message; 2103 gets no special case here.
        return upstream -> upstream.flatMap((Function<ServiceResult<T>, ObservableSource<T>>) result -> {
            if (result.isSuccess()) {
                if (result.getData() == null) {
                    return Observable.error(new NoDataExeption(""));
                }
                return Observable.just(result.getData());
            } else {
                if (result.getCode() == 1500) {
                    return Observable.error(new AlreadyOpenExeption(result.getErrorMessage()));
                }
                return Observable.error(new ServerException(result.getErrorMessage()));
            }
        }).doOnError(throwable -> {

        });
    }

    public static <T> ObservableTransformer<T, T> applyIoMain() {
        // subscribeOn puts the upstream subscription on the io pool, and observeOn moves all
        // downstream callbacks to the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> io.reactivex.SingleTransformer<T, T> applySingleIoMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> io.reactivex.SingleTransformer<ServiceResult<T>, T> applySingleResult() {
        // Scheduling is composed before unwrapping, so the unwrap and its error side effects run
        // on the main thread.
        return upstream -> upstream.compose(applySingleIoMain())
                .compose(unwrapSingle(false));
    }

    /**
     * hideLoading only decides whether "hide" is posted before unwrapping; its one caller,
     * applySingleResult, passes false.
     */
    private static <T> io.reactivex.SingleTransformer<ServiceResult<T>, T> unwrapSingle(final boolean hideLoading) {
        return new io.reactivex.SingleTransformer<ServiceResult<T>, T>() {
            @Override
            public SingleSource<T> apply(Single<ServiceResult<T>> upstream) {
                // The trailing doOnError with a default ErrorConsumer posts "hide" on each error
                // (and "noBanlance" for 2103) but shows no toast; the error still reaches the
                // subscriber.
                return upstream.flatMap(new io.reactivex.functions.Function<ServiceResult<T>, SingleSource<? extends T>>() {
                    @Override
                    public SingleSource<? extends T> apply(final ServiceResult<T> result) throws Exception {
                        // Each received result becomes a one-shot Single that resolves at once
                        // from the value already in hand.
                        return Single.create(new SingleOnSubscribe<T>() {
                            @Override
                            public void subscribe(SingleEmitter<T> emitter) throws Exception {
                                if (hideLoading) {
                                    RxBus.get().post("hide");
                                }
                                if (result.isSuccess()) {
                                    if (result.getData() == null) {
                                        emitter.onError(new NoDataExeption(""));
                                    } else {
                                        emitter.onSuccess(result.getData());
                                    }
                                } else {
                                    if (result.getCode() == 1500) {
                                        emitter.onError(new AlreadyOpenExeption(result.getErrorMessage()));
                                    } else if (result.getCode() == 2103) {
                                        emitter.onError(new BalanceNotEnoughClientExeption());
                                    } else {
                                        emitter.onError(new ServerException(result.getErrorMessage()));
                                    }

                                }
                            }
                        });
                    }
                }).doOnError(new ErrorConsumer());
            }
        };
    }

    public static <T> io.reactivex.SingleTransformer<ServiceResult<T>, T> unwrapSingleNoLoading() {
        // Unwraps data without typed exceptions, so every failure becomes a plain Throwable.
        return unwrapSingleOrMessage(false);
    }

    public static <T> io.reactivex.SingleTransformer<ServiceResult<T>, T> unwrapSingleOrMessage(final boolean useMessage) {
        return new io.reactivex.SingleTransformer<ServiceResult<T>, T>() {
            @Override
            public SingleSource<T> apply(Single<ServiceResult<T>> upstream) {
                return upstream.flatMap(new io.reactivex.functions.Function<ServiceResult<T>, SingleSource<? extends T>>() {
                    @Override
                    public SingleSource<? extends T> apply(final ServiceResult<T> result) throws Exception {
                        return Single.create(new SingleOnSubscribe<T>() {
                            @Override
                            public void subscribe(SingleEmitter<T> emitter) throws Exception {
                                // && binds tighter than ||, so this fails on a null result, on an
                                // unsuccessful one, or, when unwrapping data, on null data. With
                                // useMessage true, a successful result with null data still
                                // succeeds and emits its message.
                                if (result == null || !result.isSuccess() || !useMessage && result.getData() == null) {
                                    String message = (result == null) ? "" : result.getMessage();
                                    // Falls back to an empty string so the Throwable never carries
                                    // a null message.
                                    message = (message == null) ? "" : message;
                                    emitter.onError(new Throwable(message));
                                } else {
                                    if (useMessage) {
                                        //ServiceResult<String>
                                        emitter.onSuccess((T) result.getMessage());
                                    } else {
                                        emitter.onSuccess(result.getData());
                                    }
                                }

                            }
                        });
                    }
                });
            }
        };
    }

    public static String extractErrorMessage(ServiceResult serviceResult) {
        // The server message is returned only when non-empty; a null result or a blank message
        // both give a fixed network-error text.
        if (serviceResult == null || TextUtils.isEmpty(serviceResult.getMessage())) {
            return "网络错误";
        } else {
            return serviceResult.getMessage();
        }
    }

}
