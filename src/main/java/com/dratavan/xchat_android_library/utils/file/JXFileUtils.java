package com.dratavan.xchat_android_library.utils.file;

import android.content.Context;

import java.io.File;

public class JXFileUtils {

    /**
     * A file of that name in the app's temp folder (under its cache). The folder may not exist
     * yet; callers make it.
     */
    public static File getTempFile(Context context, String fileName) {
        return new File(new File(context.getCacheDir(), "temp"), fileName);
    }
}
