/*
 * Rx error handler that turns a throwable into user feedback. accept first posts "hide" on RxBus
 * for every error, then picks a message by exception type and passes it to onFailure. onFailure
 * toasts only when the consumer was built with showtoast true and the message is non-empty.
 */
package com.dratavan.haha.utils.net;

import android.text.TextUtils;

import com.dratavan.xchat_android_library.rxbus.RxBus;
import com.dratavan.xchat_android_library.utils.SingleToastUtil;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

public class ErrorConsumer implements Consumer<Throwable> {

    /**
     * Stays false with the no-argument constructor, so that form never toasts.
     */
    private boolean showtoast;



    public ErrorConsumer(boolean showtoast) {
        this.showtoast = showtoast;
    }

    public ErrorConsumer() {

    }

    @Override
    public void accept(Throwable e) throws Exception {
        String errorMessage = "";
        RxBus.get().post("hide");
        if (e instanceof ServerException) {
            errorMessage = e.getMessage() != null ? e.getMessage() : "";
        } else if (e instanceof HttpException) {
            errorMessage = "服务器内部错误" + ((HttpException) e).code();
        } else if (e instanceof BalanceNotEnoughClientExeption) {
            RxBus.get().post("noBanlance");
        } else {
            errorMessage = "网络错误,请稍后再试...";
        }

        onFailure(errorMessage);
    }

    public void onFailure(String eMsg){
        if (showtoast) {
            if (!TextUtils.isEmpty(eMsg))
                SingleToastUtil.showToast(BasicConfig.INSTANCE.getAppContext(), eMsg);
        }
    }


}
