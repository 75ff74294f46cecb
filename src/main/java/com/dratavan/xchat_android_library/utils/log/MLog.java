package com.dratavan.xchat_android_library.utils.log;

import android.util.Log;

/**
 * Logcat with a tag taken from a String, or from the class of any other object.
 */
public class MLog {

    public static void debug(Object tag, String msg) {
        Log.d(tagOf(tag), String.valueOf(msg));
    }

    public static void info(Object tag, String msg) {
        Log.i(tagOf(tag), String.valueOf(msg));
    }

    public static void warn(Object tag, String msg) {
        Log.w(tagOf(tag), String.valueOf(msg));
    }

    public static void error(Object tag, String msg) {
        Log.e(tagOf(tag), String.valueOf(msg));
    }

    private static String tagOf(Object tag) {
        if (tag == null) {
            return "MLog";
        }
        return tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
    }
}
