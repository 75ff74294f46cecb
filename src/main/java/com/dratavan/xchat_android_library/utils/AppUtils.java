/*
 * Static pass-through to VersionUtil for the app's version code.
 */
package com.dratavan.xchat_android_library.utils;

import android.content.Context;

public class AppUtils {

    public static int getVersionCode(Context context) {
        return VersionUtil.getVersionCode(context);
    }
}
