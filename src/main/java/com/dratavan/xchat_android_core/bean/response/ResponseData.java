package com.dratavan.xchat_android_core.bean.response;

import java.nio.charset.Charset;

/**
 * The raw body of a failed HTTP reply.
 */
public class ResponseData {

    public final byte[] data;

    public ResponseData(byte[] data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return data == null ? "" : new String(data, Charset.forName("UTF-8"));
    }
}
