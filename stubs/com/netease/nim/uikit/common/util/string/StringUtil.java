// Stand-in for the IM UI kit (not served): written from the app's call sites, kept small.
package com.netease.nim.uikit.common.util.string;

public final class StringUtil {
    private StringUtil() {
    }

    /** True for null or "" (spaces count as text). */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
