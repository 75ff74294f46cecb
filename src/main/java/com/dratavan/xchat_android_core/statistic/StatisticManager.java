/*
 * Public entry point for analytics and logging: a lazily created singleton that forwards page and
 * event callbacks to StatisticModel and log and file operations to LogModel. The first call to
 * Instance() constructs both models, and because LogModel's constructor creates a Handler, that
 * first call must be made on a thread with a Looper. Server statistics and the log archive upload
 * are subscribed here, and their outcomes are only logged.
 */
package com.dratavan.xchat_android_core.statistic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.dratavan.xchat_android_core.file.FileModel;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.util.Map;

@Keep
public class StatisticManager {

    private static final String TAG = "erban_log";
    /**
     * Volatile so that, under double-checked locking, other threads never see a partly constructed
     * instance.
     */
    private static volatile StatisticManager mInstance = null;
    private final StatisticModel mStatisticModel;
    private final LogModel mLogModel;

    public static StatisticManager Instance() {
        if (mInstance == null) {
            synchronized (StatisticManager.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each constructing a manager.
                if (mInstance == null) {
                    mInstance = new StatisticManager();
                }
            }
        }
        return mInstance;
    }

    private StatisticManager() {
        mStatisticModel = new StatisticModel();
        mLogModel = new LogModel();
    }

    public void onPause(Context context) {
        mStatisticModel.onPause(context);
    }

    public void onResume(Context context) {
        mStatisticModel.onResume(context);
    }

    public void onPageStart(Context context, String pageName) {
        mStatisticModel.onPageStart(context, pageName);
    }

    public void onPageEnd(Context context, String pageName) {
        mStatisticModel.onPageEnd(context, pageName);
    }

    public void onEvent(Context context, StatisticsProtocol.Event event, String s, Map<String, String> map) {
        // Only the event's name string reaches the model; s and map pass through unchanged.
        mStatisticModel.onEvent(context, event.getName(), s, map);
    }

    public void onEventStart(Context context, StatisticsProtocol.Event event, String s) {
        mStatisticModel.onEventStart(context, event.getName(), s);
    }

    public void onEventEnd(Context context, StatisticsProtocol.Event event, String s, Map<String, String> map) {
        mStatisticModel.onEventEnd(context, event.getName(), s, map);
    }

    @SuppressLint("CheckResult")
    public void sendStatisticToService(Map<String, String> params) {
        mLogModel
                .sendStatisticToService(params)
                .subscribe((o, throwable) -> {
                    if (throwable != null) {
                        Logger.e("向服务端发送日志失败....");
                        throwable.printStackTrace();
                    } else {
                        Logger.i("向服务端发送日志成功:%s", params.toString());
                    }
                });
    }

    /**
     * 上传阿里云日志服务
     */
    public void sendAliyunLog(LogWrapper logWrapper) {
        mLogModel.sendAliyunLog(logWrapper);
    }

    public void logToLocalFile(String content) {
        mLogModel.logToLocalFile(content);
    }

    public void logToLocalFileAndSendAliyun(LogWrapper logWrapper) {
        // The local write is queued before the cloud send; the send may then strip the topic from
        // this same wrapper.
        mLogModel.logToLocalFile(logWrapper);
        sendAliyunLog(logWrapper);
    }

    /**
     * 对日志文件进行排序，最后修改时间最先的排序最前
     */
    public void sortLogFileByLastModified() {
        mLogModel.sortLogFileByLastModified();
    }

    @SuppressLint("CheckResult")
    public void uploadLog2QiNiu() {
        // Zips on io, then keeps only a non-empty path that exists; if it is filtered out,
        // toSingle errors and the error consumer prints it. The archive is uploaded, the result is
        // mapped back to the local path, and the local zip is deleted only after a successful
        // upload, so it stays in the cache on failure.
        mLogModel.zipLogFiles()
                .filter((Predicate<String>) s -> !TextUtils.isEmpty(s) && new File(s).exists())
                .toSingle()
                .flatMap((Function<String, SingleSource<? extends String>>) s -> FileModel.get().uploadFile(s).map(url -> s))
                .subscribe(s -> {
                    Logger.i("上传七牛日志成功回调：" + s);
                    File file = new File(s);
                    if (file.exists() && file.delete()) {
                        Logger.e("删除上传日志本地文件成功!");
                    }
                }, Throwable::printStackTrace);
    }

    public Single<Boolean> deleteLogFiles() {
        // Nothing is deleted until the caller subscribes to the returned Single.
        return mLogModel.deleteLogFiles();
    }
}
