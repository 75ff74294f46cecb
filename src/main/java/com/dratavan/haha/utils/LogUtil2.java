package com.dratavan.haha.utils;

import android.util.Log;

/** Debug log line, as its callers use it. */
public class LogUtil2 {

    private static final String TAG = "LogUtil2";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
