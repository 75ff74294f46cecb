/*
 * Sends structured log records to a cloud log service using temporary STS credentials fetched from
 * the app's server, writes records to local files, and posts statistic maps to the server. The
 * constructor starts an asynchronous lookup of the public IP, which IPHandler stores in sourceIP;
 * records sent before it arrives are tagged "no ip". The token is cached in mAliyunLogToken once
 * an upload starts with it, and it is cleared when an upload using that same token fails, so the
 * next send fetches a fresh one. Local file work is delegated to LogFile and runs on the io
 * scheduler.
 */
package com.dratavan.xchat_android_core.statistic;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.aliyun.sls.android.sdk.ClientConfiguration;
import com.aliyun.sls.android.sdk.LOGClient;
import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.SLSLog;
import com.aliyun.sls.android.sdk.core.auth.StsTokenCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.model.LogGroup;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;
import com.aliyun.sls.android.sdk.utils.IPService;
import com.orhanobut.logger.Logger;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.statistic.protocol.LogProtocol;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;
import com.dratavan.xchat_android_library.utils.DeviceUuidFactory;
import com.dratavan.xchat_android_library.utils.SystemUtils;
import com.dratavan.xchat_android_library.utils.VersionUtil;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;

class LogModel {

    /**
     * Each PostLogRequest pairs endpoint, project and logStore to choose where records are stored.
     */
    private final String endpoint = "https://cn-qingdao.log.aliyuncs.com";
    // 日志服务项目名称
    private final String project = "hahalog";
    // 日志服务project下的logstore名称
    private final String logStore = "haha-mobile-app-log";
    private static final String SERVICE_ERROR = "服务器异常";
    /**
     * Set asynchronously by IPHandler and null until then; every read substitutes "no ip" while it
     * is empty.
     */
    private String sourceIP;
    /**
     * Cached credentials reused by sendAliyunLog until an upload made with them fails.
     */
    private AliyunLogToken mAliyunLogToken;

    /**
     * Handler is created with the no-looper constructor, which binds it to the current thread's
     * Looper, so LogModel must be constructed on a thread that has one.
     */
    LogModel() {
        // 启动线程获取当前源ip
        IPHandler iphandler = new IPHandler(this);
        IPService.getInstance().asyncGetIp("https://api.ipify.org?format=text",iphandler);
    }

    /**
     * With a cached token the upload starts at once. Otherwise a token is fetched on io,
     * unwrapped, dropped if null (the record is then neither sent nor kept), and the upload runs
     * on the main thread. Sends made while no token is cached each fetch their own token.
     */
    void sendAliyunLog(LogWrapper logWrapper) {
        if(mAliyunLogToken != null){
            asyncUploadAliyunLog(mAliyunLogToken, logWrapper);
        }else{
            RxNet.create(Api.class)
                    .getAliyunToken()
                    .subscribeOn(Schedulers.io())
                    .map((Function<ServiceResult<AliyunLogToken>, AliyunLogToken>) ServiceResult::getData)
                    .filter((Predicate<AliyunLogToken>) token -> token != null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(token -> asyncUploadAliyunLog(token,logWrapper));
        }
    }

    private void asyncUploadAliyunLog(AliyunLogToken token, LogWrapper logWrapper) {
        // Stored before use so that later sends skip the token request.
        this.mAliyunLogToken = token;
        String accessKeyId = token.getAccessKeyId();
        String accessKeySecret = token.getAccessKeySecret();
        String securityToken = token.getSecurityToken();
        StsTokenCredentialProvider credentialProvider = new StsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        // Each call builds a new client with 15 s connect and socket timeouts, at most 5
        // concurrent requests and 2 retries on error.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        LOGClient client = new LOGClient(endpoint, credentialProvider, conf);
        // The record must carry a topic entry, because its value is read with toString() to name
        // the log group; the source field uses the same IP fallback as below.
        LogGroup aliyunLog = new LogGroup(logWrapper
                .GetContent()
                .get(LogProtocol.CommonKey.KEY_TOPIC.getName())
                .toString(), TextUtils.isEmpty(sourceIP) ? "no ip" : sourceIP);
        // The topic is removed after it moves into the group header, so it is not also sent as a
        // field; this changes the caller's wrapper.
        logWrapper.GetContent()
                .remove(LogProtocol.CommonKey.KEY_TOPIC.getName());
        // App version, OS, OS version, device id, phone model and IP are added to every record
        // sent here.
        logWrapper.PutContent(LogProtocol.CommonKey.KEY_APP_VERSION.getName(), VersionUtil.getLocalName(BasicConfig.INSTANCE.getAppContext()));
        logWrapper.PutContent(LogProtocol.CommonKey.KEY_OS.getName(), "android");
        logWrapper.PutContent(LogProtocol.CommonKey.KEY_OS_VERSION.getName(), Build.VERSION.RELEASE);
        logWrapper.PutContent(LogProtocol.CommonKey.KEY_DEVICE_ID.getName(), DeviceUuidFactory.getDeviceId(BasicConfig.INSTANCE.getAppContext()));
        logWrapper.PutContent(LogProtocol.CommonKey.KEY_PHONE_MODEL.getName(), SystemUtils.getPhoneModel());
        logWrapper.PutContent(LogProtocol.CommonKey.KEY_IP.getName(), TextUtils.isEmpty(sourceIP) ? "no ip" : sourceIP);
        aliyunLog.PutLog(logWrapper);

        try {
            client.asyncPostLog(new PostLogRequest(project,logStore, aliyunLog), new CompletedCallback<PostLogRequest, PostLogResult>() {
                @Override
                public void onSuccess(PostLogRequest request, PostLogResult result) {
                    // Only a result whose status code equals 200 is logged. Any other value passes
                    // silently.
                    if(result.getStatusCode() == 200){
                        Logger.i("发送阿里云日志成功:" + result);
                    }
                }

                @Override
                public void onFailure(PostLogRequest request, LogException exception) {
                    Logger.i("发送阿里云日志失败:" + exception);
                    // Clears the cache only if it still holds this token, so a newer token stored
                    // by a later call is kept.
                    if (LogModel.this.mAliyunLogToken == token) {
                        LogModel.this.mAliyunLogToken = null;
                    }
                    exception.printStackTrace();
                }
            });
        } catch (LogException e) {
            // A LogException thrown while submitting is only printed, and the record is dropped.
            e.printStackTrace();
        }
    }


    private Single<Boolean> uploadAliyunLog(AliyunLogToken token, LogWrapper logWrapper, String ip) {
        return Single.create((SingleOnSubscribe<Boolean>) emitter -> {
            String accessKeyId = token.getAccessKeyId();
            String accessKeySecret = token.getAccessKeySecret();
            String securityToken = token.getSecurityToken();
            new StsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);

            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            SLSLog.enableLog();

            LOGClient client = new LOGClient(endpoint, accessKeyId, accessKeySecret, project);
            LogGroup aliyunLog = new LogGroup("enban_log", TextUtils.isEmpty(ip) ? "no ip" : ip);

            aliyunLog.PutLog(logWrapper);
            try {
                client.PostLog(aliyunLog, logStore);
                emitter.onSuccess(true);
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    interface Api {
        @retrofit2.http.GET("aliyun/log/gettoken")
        Single<ServiceResult<AliyunLogToken>> getAliyunToken();
    }

    void logToLocalFile(LogWrapper logWrapper) {
        // Null or empty records are skipped; otherwise the whole wrapper is serialized to JSON and
        // written as one entry.
        if (logWrapper == null || logWrapper.GetContent().size() < 1) {
            return;
        }
        logToLocalFile(JSON.toJSONString(logWrapper));
    }

    void logToLocalFile(String content) {
        // Fire-and-forget on io: the emitter is never signalled, so nothing waits on the write,
        // and an IOException is only printed.
        Single
                .create((SingleOnSubscribe<Object>) emitter -> {
                    try {
                        LogFile.writeLog(content);
                        Logger.d("写入日志成功:" + content);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    void sortLogFileByLastModified() {
        Single
                .create((SingleOnSubscribe<Object>) emitter -> LogFile.sortLogFileByLastModified())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Runs on io only when a caller subscribes, and emits the archive path from
     * LogFile.zipLogFiles.
     */
    Single<String> zipLogFiles() {
        return Single
                .create((SingleOnSubscribe<String>) emitter -> emitter.onSuccess(LogFile.zipLogFiles()))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Emits true only if at least one surplus log file was deleted.
     */
    Single<Boolean> deleteLogFiles() {
        return Single
                .create((SingleOnSubscribe<Boolean>) emitter -> emitter.onSuccess(LogFile.deleteLogFiles()))
                .subscribeOn(Schedulers.io());
    }

    Single<Object> sendStatisticToService(Map<String, String> params) {
        // Null or empty params fail at once without a request.
        if (params == null || params.size() == 0) {
            return Single.error(new Throwable("params == null"));
        }
        return AvRoomModel
                .get()
                .getmRoomService()
                .sendStatisticToService(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .flatMap((Function<ServiceResult<Object>, SingleSource<?>>) result -> {
                    // A null or unsuccessful result becomes an error carrying the server message,
                    // or SERVICE_ERROR when there is no result; otherwise the data is emitted,
                    // with a fixed string standing in when the data is null.
                    if (result == null || !result.isSuccess()) {
                        return Single.error(new Throwable(result == null ? SERVICE_ERROR : result.getMessage()));
                    }
                    return Single.create((SingleOnSubscribe<Object>) emitter -> emitter.onSuccess(result.getData() == null ? "成功" : result.getData()));
                });
    }

    /**
     * Static with a WeakReference, so a pending IP message does not keep LogModel reachable.
     */
    private static class IPHandler extends Handler {

        private WeakReference<LogModel> mWeakReference;

        private IPHandler(LogModel model){
            mWeakReference = new WeakReference<>(model);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // 源ip查询结果
            if (message.what == 1530101){
                LogModel model = mWeakReference.get();
                if(model != null){
                    model.sourceIP = (String)message.obj;
                }
            }
        }
    }
}
