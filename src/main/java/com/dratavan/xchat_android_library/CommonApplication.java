/*
 * Application subclass that, on startup, registers a Logger adapter reporting nothing as loggable,
 * so Logger output through it is suppressed at every priority.
 */
package com.dratavan.xchat_android_library;

import android.app.Application;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class CommonApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        //关闭所有日志输出
        Logger.addLogAdapter(new AndroidLogAdapter(){
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }
}
