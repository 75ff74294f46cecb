package com.dratavan.xchat_android_library.utils.file;

import android.content.Context;

import java.io.File;

public class StorageUtils {

    /**
     * A file of that name in the app's cache directory: the external one when mounted, else the
     * internal one.
     */
    public static File getCacheDirectory(Context context, String fileName) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return new File(dir, fileName);
    }
}
