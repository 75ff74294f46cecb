/*
 * Keeps the last toast in a static field and cancels it before the next is shown, so rapid calls
 * replace each other rather than stack; all access to that field happens on the main thread.
 */
package com.dratavan.xchat_android_library.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dratavan.xchat_android_library.utils.config.BasicConfig;

/**
 * One toast at a time: a new text replaces the one showing. Safe to call from any thread.
 */
public class SingleToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    public static void showToast(String msg) {
        // Before BasicConfig.setAppContext runs, this context is null and the null check below
        // drops the call.
        showToast(BasicConfig.INSTANCE.getAppContext(), msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg, int duration) {
        if (context == null || msg == null) {
            return;
        }
        // Holding the application context keeps the static toast from pinning an activity.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable show = () -> {
            if (sToast != null) {
                sToast.cancel();
            }
            sToast = Toast.makeText(appContext, msg, duration);
            sToast.show();
        };
        // Off the main thread the work is posted, so sToast is only ever touched on the main
        // looper and needs no lock.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }
}
