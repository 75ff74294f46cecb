package com.dratavan.haha.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.box.BoxModel;
import com.dratavan.xchat_android_library.rxbus.RxBus;
import com.orhanobut.logger.Logger;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Opens the treasure box of the current room one key at a time, every few seconds, until the keys
 * run out, an open fails or the service is stopped. Each result is posted on RxBus as an
 * OpenBoxResult.
 */
public class OpenBoxService extends Service {
    private static final long OPEN_INTERVAL_SECONDS = 2;

    /** True from the service's creation to its destruction. */
    public static boolean isRunning;
    /** Whether the prizes are told to the room; read at each open. */
    public static boolean sendMessage = true;

    private Disposable openDisposable;

    public static void stop(Context context) {
        context.stopService(new Intent(context, OpenBoxService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (openDisposable == null || openDisposable.isDisposed()) {
            openDisposable = Observable.interval(0, OPEN_INTERVAL_SECONDS, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .takeWhile(tick -> AvRoomDataManager.get().mCurrentRoomInfo != null)
                    .concatMapSingle(tick -> BoxModel.get().openBox(1, sendMessage))
                    .subscribe(result -> {
                        RxBus.get().post(result);
                        if (result.getRemainKeyNum() <= 0) {
                            stopSelf();
                        }
                    }, throwable -> {
                        Logger.e("自动开箱失败: " + throwable.getMessage());
                        stopSelf();
                    }, this::stopSelf);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
        if (openDisposable != null) {
            openDisposable.dispose();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
