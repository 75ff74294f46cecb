/*
 * Keeps the exchange rate in a private preferences file, saving the double as its raw 64-bit
 * pattern in a long slot, because SharedPreferences has no double type.
 */
package com.dratavan.xchat_android_core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dratavan.xchat_android_library.utils.config.BasicConfig;

public class SharedPreferenceUtils {

    private static final String PREF_NAME = "shared_preference_utils";
    private static final String KEY_EXCHANGE_GOLD_RATE = "exchange_gold_rate";

    private static SharedPreferences prefs() {
        return BasicConfig.INSTANCE.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The diamond-to-gold rate from /client/init.
     */
    public static void setExchangeGoldRate(double rate) {
        // apply() writes to disk in the background; reads in this process see the new value at
        // once.
        prefs().edit().putLong(KEY_EXCHANGE_GOLD_RATE, Double.doubleToRawLongBits(rate)).apply();
    }

    /**
     * 0 until /client/init has given a rate.
     */
    public static double getExchangeGoldRate() {
        // The default bits of 0.0 decode back to 0.0.
        return Double.longBitsToDouble(prefs().getLong(KEY_EXCHANGE_GOLD_RATE, Double.doubleToRawLongBits(0)));
    }
}
