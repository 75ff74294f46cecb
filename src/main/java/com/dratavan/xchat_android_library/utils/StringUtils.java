/*
 * Small string helpers: a null-or-empty test and a separator join.
 */
package com.dratavan.xchat_android_library.utils;

import java.util.Collection;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Joins the items' string forms with the separator.
     */
    public static String join(Collection<?> items, String separator) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        // No items give ""; a null item prints as "null"; a null collection throws. Example: [a,
        // b] with ", " gives "a, b".
        for (Object item : items) {
            if (!first) {
                sb.append(separator);
            }
            first = false;
            sb.append(item);
        }
        return sb.toString();
    }
}
