// Stand-in for the IM SDK (not served): written from the app's call sites; the work is done in process by standin.im.ImHub.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.util.api.RequestResult;

import standin.im.ImClient;
import standin.im.ImServices;

public final class NIMClient {
    private NIMClient() {
    }

    /** Starts the client; with saved login info it logs in at once, as the SDK's auto-login does. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        ImClient.get().init(context, info);
    }

    public static <T> T getService(Class<T> clazz) {
        return ImServices.get(clazz);
    }

    public static StatusCode getStatus() {
        return ImClient.get().getStatus();
    }

    /** Waits for a request made through a service and hands back its outcome. */
    public static <T> RequestResult<T> syncRequest(InvocationFuture<T> future) {
        return ImServices.await(future);
    }
}
