package com.dratavan.xchat_android_library.utils;

import java.math.BigDecimal;

public class JavaUtil {

    /**
     * Parses a decimal long; null, blank or unparsable text gives 0.
     */
    public static long str2long(String str) {
        if (str == null) {
            return 0;
        }
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Rounds to two decimals, half up.
     */
    public static double double2(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
