package com.dratavan.xchat_android_core.statistic;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.a.b;
import com.aliyun.sls.android.sdk.a_2;
import com.aliyun.sls.android.sdk.b_2;
import com.aliyun.sls.android.sdk.core.a.e;
import com.aliyun.sls.android.sdk.d.d;
import com.aliyun.sls.android.sdk.d_2;
import com.orhanobut.logger.f;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.statistic.protocol.LogProtocol;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;
import com.dratavan.xchat_android_library.utils.DeviceUuidFactory;
import com.dratavan.xchat_android_library.utils.SystemUtils;
import com.dratavan.xchat_android_library.utils.VersionUtil;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import io.reactivex.ab;
import io.reactivex.ac;
import io.reactivex.android.b.a;
import io.reactivex.b.h;
import io.reactivex.b.k;
import io.reactivex.y;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;

class LogModel {

    private final String endpoint = "https://cn-qingdao.log.aliyuncs.com";
    // 日志服务项目名称
    private final String project = "hahalog";
    // 日志服务project下的logstore名称
    private final String logStore = "haha-mobile-app-log";
    private static final String SERVICE_ERROR = "服务器异常";
    private String sourceIP;
    private AliyunLogToken mAliyunLogToken;

    /**
     * The lookup answers asynchronously through IPHandler. Until then sourceIP stays null and
     * uploads are tagged "no ip".
     */
    LogModel() {
        // 启动线程获取当前源ip
        IPHandler iphandler = new IPHandler(this);
        d.a().a("https://api.ipify.org?format=text",iphandler);
    }

    /**
     * While no token is cached, each call requests a new one. A response with null data is
     * filtered out, so that log is not uploaded.
     */
    void sendAliyunLog(LogWrapper logWrapper) {
        if(mAliyunLogToken != null){
            asyncUploadAliyunLog(mAliyunLogToken, logWrapper);
        }else{
            RxNet.create(Api.class)
                    .getAliyunToken()
                    .b(io.reactivex.e.a.b())
                    .b((h<ServiceResult<AliyunLogToken>, AliyunLogToken>) ServiceResult::getData)
                    .a((k<AliyunLogToken>) token -> token != null)
                    .a(a.a())
                    .a(token -> asyncUploadAliyunLog(token,logWrapper));
        }
    }

    /**
     * Caches the token so later calls skip the token request. The content map must hold KEY_TOPIC,
     * or the toString below throws. The caller's wrapper is changed in place.
     */
    private void asyncUploadAliyunLog(AliyunLogToken token, LogWrapper logWrapper) {
        this.mAliyunLogToken = token;
        String accessKeyId = token.getAccessKeyId();
        String accessKeySecret = token.getAccessKeySecret();
        String securityToken = token.getSecurityToken();
        e credentialProvider = new e(accessKeyId, accessKeySecret, securityToken);
        a_2 conf = new a_2();
        conf.c(15 * 1000);
        conf.b(15 * 1000);
        conf.a(5);
        conf.d(2);
        b_2 client = new b_2(endpoint, credentialProvider, conf);
        b aliyunLog = new b(logWrapper
                .GetContent()
                .get(LogProtocol.CommonKey.KEY_TOPIC.getName())
                .toString(), TextUtils.isEmpty(sourceIP) ? "no ip" : sourceIP);
        // The topic is read into the log group above before it is removed here, so it is not also
        // sent as a content field. Swapping these steps would lose the topic.
        logWrapper.GetContent()
                .remove(LogProtocol.CommonKey.KEY_TOPIC.getName());
        logWrapper.PutContent(LogProtocol.CommonKey.KEY_APP_VERSION.getName(), VersionUtil.getLocalName(BasicConfig.INSTANCE.getAppContext()));
        logWrapper.PutContent(LogProtocol.CommonKey.KEY_OS.getName(), "android");
        logWrapper.PutContent(LogProtocol.CommonKey.KEY_OS_VERSION.getName(), Build.VERSION.RELEASE);
        logWrapper.PutContent(LogProtocol.CommonKey.KEY_DEVICE_ID.getName(), DeviceUuidFactory.getDeviceId(BasicConfig.INSTANCE.getAppContext()));
        logWrapper.PutContent(LogProtocol.CommonKey.KEY_PHONE_MODEL.getName(), SystemUtils.getPhoneModel());
        // Uses the same "no ip" fallback as the log source, because the lookup started in the
        // constructor may not have answered yet.
        logWrapper.PutContent(LogProtocol.CommonKey.KEY_IP.getName(), TextUtils.isEmpty(sourceIP) ? "no ip" : sourceIP);
        aliyunLog.a(logWrapper);

        try {
            client.a(new com.aliyun.sls.android.sdk.b.a(project,logStore, aliyunLog), new com.aliyun.sls.android.sdk.core.b.a<com.aliyun.sls.android.sdk.b.a, com.aliyun.sls.android.sdk.c.a>() {
                @Override
                public void onSuccess(com.aliyun.sls.android.sdk.b.a request, com.aliyun.sls.android.sdk.c.a result) {
                    // Only a result whose a() equals 200 is logged. Any other value passes
                    // silently.
                    if(result.a() == 200){
                        f.c("发送阿里云日志成功:" + result);
                    }
                }

                @Override
                public void onFailure(com.aliyun.sls.android.sdk.b.a request, LogException exception) {
                    f.c("发送阿里云日志失败:" + exception);
                    exception.printStackTrace();
                }
            });
        } catch (LogException e) {
            e.printStackTrace();
        }
    }


    private y<Boolean> uploadAliyunLog(AliyunLogToken token, LogWrapper logWrapper, String ip) {
        return y.a((ab<Boolean>) emitter -> {
            String accessKeyId = token.getAccessKeyId();
            String accessKeySecret = token.getAccessKeySecret();
            String securityToken = token.getSecurityToken();
            new e(accessKeyId, accessKeySecret, securityToken);

            a_2 conf = new a_2();
            conf.c(15 * 1000);
            conf.b(15 * 1000);
            conf.a(5);
            conf.d(2);
            d_2.a();

            b_2 client = new b_2(endpoint, accessKeyId, accessKeySecret, project);
            b aliyunLog = new b("enban_log", TextUtils.isEmpty(ip) ? "no ip" : ip);

            aliyunLog.a(logWrapper);
            try {
                client.a(aliyunLog, logStore);
                emitter.onSuccess(true);
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    interface Api {
        @retrofit2.b.f(a = "aliyun/log/gettoken")
        y<ServiceResult<AliyunLogToken>> getAliyunToken();
    }

    /**
     * A null wrapper or empty content writes nothing. The JSON is built on the calling thread,
     * before the asynchronous write.
     */
    void logToLocalFile(LogWrapper logWrapper) {
        if (logWrapper == null || logWrapper.GetContent().size() < 1) {
            return;
        }
        logToLocalFile(JSON.toJSONString(logWrapper));
    }

    /**
     * Runs on the io scheduler, and the caller does not wait. A failed write is only printed.
     */
    void logToLocalFile(String content) {
        y
                .a((ab<Object>) emitter -> {
                    try {
                        LogFile.writeLog(content);
                        f.a("写入日志成功:" + content);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                })
                .b(io.reactivex.e.a.b())
                .b();
    }

    void sortLogFileByLastModified() {
        y
                .a((ab<Object>) emitter -> LogFile.sortLogFileByLastModified())
                .b(io.reactivex.e.a.b())
                .b();
    }

    y<String> zipLogFiles() {
        return y
                .a((ab<String>) emitter -> emitter.onSuccess(LogFile.zipLogFiles()))
                .b(io.reactivex.e.a.b());
    }

    y<Boolean> deleteLogFiles() {
        return y
                .a((ab<Boolean>) emitter -> emitter.onSuccess(LogFile.deleteLogFiles()))
                .b(io.reactivex.e.a.b());
    }

    /**
     * Empty or null params fail at once without a request. A null or unsuccessful result becomes
     * an error carrying the server message, or SERVICE_ERROR when there is no result. Null data is
     * replaced by "成功" because a Single cannot emit null.
     */
    y<Object> sendStatisticToService(Map<String, String> params) {
        if (params == null || params.size() == 0) {
            return y.a(new Throwable("params == null"));
        }
        return AvRoomModel
                .get()
                .getmRoomService()
                .sendStatisticToService(params)
                .b(io.reactivex.e.a.b())
                .c(io.reactivex.e.a.b())
                .a((h<ServiceResult<Object>, ac<?>>) result -> {
                    if (result == null || !result.isSuccess()) {
                        return y.a(new Throwable(result == null ? SERVICE_ERROR : result.getMessage()));
                    }
                    return y.a((ab<Object>) emitter -> emitter.onSuccess(result.getData() == null ? "成功" : result.getData()));
                });
    }

    /**
     * Static, and holds the model only weakly, so a pending lookup does not keep LogModel alive. A
     * reply that arrives after collection is dropped.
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
