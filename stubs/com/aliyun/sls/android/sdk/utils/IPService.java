/* Stand-in for the Aliyun Log Service (SLS) Android SDK: the log service cannot be reached here. */
package com.aliyun.sls.android.sdk.utils;

import android.os.Handler;

/**
 * Looks up no address: the handler is never called, so callers keep their "no ip" fallback.
 */
public class IPService {

    private static final IPService INSTANCE = new IPService();

    public static IPService getInstance() {
        return INSTANCE;
    }

    public void asyncGetIp(String url, Handler handler) {
    }
}
