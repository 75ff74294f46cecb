/*
 * Passes straight through to ScreenUtils, so both report the same width.
 */
package com.dratavan.xchat_android_library.utils;

import android.content.Context;

public class ResolutionUtils {

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }
}
