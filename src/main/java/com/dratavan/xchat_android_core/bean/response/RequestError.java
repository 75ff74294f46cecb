package com.dratavan.xchat_android_core.bean.response;

/**
 * A failed request: either a message, or the body the server sent with an HTTP error.
 */
public class RequestError extends Exception {

    public final ResponseData responseData;

    public RequestError(String message) {
        super(message);
        this.responseData = null;
    }

    public RequestError(ResponseData responseData) {
        super(responseData.toString());
        this.responseData = responseData;
    }
}
