/* Stand-in for the Aliyun Log Service (SLS) Android SDK: the log service cannot be reached here. */
package com.aliyun.sls.android.sdk;

import com.aliyun.sls.android.sdk.core.auth.CredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.model.LogGroup;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;

/**
 * Every post fails with a LogException: there is no log service to take it.
 */
public class LOGClient {

    private static final String UNAVAILABLE = "log service not available";

    private final String endpoint;

    public LOGClient(String endpoint, CredentialProvider credentialProvider, ClientConfiguration conf) {
        this.endpoint = endpoint;
    }

    public LOGClient(String endpoint, String accessKeyId, String accessKeySecret, String project) {
        this.endpoint = endpoint;
    }

    public void asyncPostLog(PostLogRequest request, CompletedCallback<PostLogRequest, PostLogResult> callback) throws LogException {
        if (callback != null) {
            callback.onFailure(request, new LogException(UNAVAILABLE + ": " + endpoint));
        }
    }

    public void PostLog(LogGroup logGroup, String logStoreName) throws LogException {
        throw new LogException(UNAVAILABLE + ": " + endpoint);
    }
}
