/* Stand-in for the Aliyun Log Service (SLS) Android SDK: the log service cannot be reached here. */
package com.aliyun.sls.android.sdk;

public class SLSLog {

    public static void enableLog() {
    }
}
