package com.dratavan.xchat_android_core.bean.response;

/**
 * The backend's reply envelope: {"code": 200, "message": "...", "data": ...}. Code 200 is
 * success. Codes 50010 and 50011 are made locally for network failures (see BaseModel).
 */
public class ServiceResult<T> {

    public static final int SC_SUCCESS = 200;
    /** Local: the host could not be reached. */
    public static final int SC_NETWORK_ERROR = 50010;
    /** Local: any other failure of the request. */
    public static final int SC_REQUEST_ERROR = 50011;

    private int code;
    private String message;
    private T data;

    public ServiceResult() {
    }

    public boolean isSuccess() {
        return code == SC_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * The text to show for a failure: the local texts for the local codes, else the server's
     * message.
     */
    public String getErrorMessage() {
        if (code == SC_NETWORK_ERROR) {
            return "网络异常，请检查网络连接";
        } else if (code == SC_REQUEST_ERROR) {
            return "请求失败，请稍后重试";
        }
        return message;
    }

    public String getError() {
        return getErrorMessage();
    }

    @Override
    public String toString() {
        return "ServiceResult{code=" + code + ", message='" + message + "', data=" + data + '}';
    }
}
