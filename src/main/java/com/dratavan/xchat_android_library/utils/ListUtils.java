package com.dratavan.xchat_android_library.utils;

import java.util.Collection;

public class ListUtils {

    /**
     * True for a null or empty list.
     */
    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
