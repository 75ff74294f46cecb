// Stand-in for the IM SDK (not served): the outcome of one request, computed at once in process
// and handed to the callback on the main looper, as the SDK does.
package standin.im;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;

public final class Call<T> implements AbortableFuture<T> {
    final int code;
    final T data;
    final Throwable error;

    private Call(int code, T data, Throwable error) {
        this.code = code;
        this.data = data;
        this.error = error;
    }

    static <T> Call<T> ok(T data) {
        return new Call<>(ResponseCode.RES_SUCCESS, data, null);
    }

    static <T> Call<T> fail(int code) {
        return new Call<>(code, null, null);
    }

    @Override
    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        ImHub.post(() -> {
            if (error != null) {
                callback.onException(error);
            } else if (code == ResponseCode.RES_SUCCESS) {
                callback.onSuccess(data);
            } else {
                callback.onFailed(code);
            }
        });
    }

    @Override
    public boolean abort() {
        return false;
    }
}
