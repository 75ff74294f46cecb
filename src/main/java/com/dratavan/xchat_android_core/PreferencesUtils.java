/*
 * Writes one boolean flag to its own private preferences file; no method here reads it back.
 */
package com.dratavan.xchat_android_core;

import android.content.Context;
import android.content.SharedPreferences;

import com.dratavan.xchat_android_library.utils.config.BasicConfig;

public class PreferencesUtils {

    /**
     * A file name separate from the other caches, so this key cannot clash with theirs.
     */
    private static final String PREF_NAME = "preferences_utils";
    private static final String KEY_FIRST_QQ = "first_qq";

    private static SharedPreferences prefs() {
        return BasicConfig.INSTANCE.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Marks whether the next QQ login is a first one.
     */
    public static void setFristQQ(boolean first) {
        // apply() returns before the flag reaches disk.
        prefs().edit().putBoolean(KEY_FIRST_QQ, first).apply();
    }
}
