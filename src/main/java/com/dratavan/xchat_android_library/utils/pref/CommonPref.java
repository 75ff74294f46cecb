package com.dratavan.xchat_android_library.utils.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's common SharedPreferences file.
 */
public class CommonPref {

    private static final String PREF_NAME = "CommonPref";
    private static CommonPref sInstance;

    private final SharedPreferences mPref;

    private CommonPref(SharedPreferences pref) {
        mPref = pref;
    }

    public static synchronized CommonPref instance(Context context) {
        if (sInstance == null) {
            sInstance = new CommonPref(context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE));
        }
        return sInstance;
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return mPref.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        mPref.edit().putInt(key, value).apply();
    }
}
