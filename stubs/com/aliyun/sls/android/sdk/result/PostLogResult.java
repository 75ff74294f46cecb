/* Stand-in for the Aliyun Log Service (SLS) Android SDK: the log service cannot be reached here. */
package com.aliyun.sls.android.sdk.result;

public class PostLogResult {

    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }
}
