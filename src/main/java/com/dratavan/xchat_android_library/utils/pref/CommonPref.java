/*
 * Wraps one private SharedPreferences file; each instance() call makes a new wrapper over the same
 * named file.
 */
package com.dratavan.xchat_android_library.utils.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's common SharedPreferences file.
 */
public class CommonPref {

    private static final String PREF_NAME = "CommonPref";
    private final SharedPreferences mPref;

    private CommonPref(SharedPreferences pref) {
        mPref = pref;
    }

    public static CommonPref instance(Context context) {
        return new CommonPref(context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE));
    }

    /**
     * @return the saved value, or -1 when nothing is saved
     */
    public int getInt(String key) {
        // With -1 as the default, a stored -1 can't be told apart from a missing key.
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return mPref.getInt(key, defaultValue);
    }
}
