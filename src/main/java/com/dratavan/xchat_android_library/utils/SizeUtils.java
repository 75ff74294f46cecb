/*
 * Converts dp to pixels rounded to nearest: 10 dp at density 1.5 gives 15.
 */
package com.dratavan.xchat_android_library.utils;

import android.content.Context;

public class SizeUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
