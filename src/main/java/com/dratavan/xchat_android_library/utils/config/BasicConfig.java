package com.dratavan.xchat_android_library.utils.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;

/**
 * Process-wide basics the Application sets at start-up: the app context, whether the build is
 * debuggable (from the manifest's debuggable flag) and whether the app is in review ("check")
 * mode.
 */
public enum BasicConfig {
    INSTANCE;

    private Context mContext;
    private boolean isDebuggable;
    private boolean isCheck;

    public void setAppContext(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        isDebuggable = (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public Context getAppContext() {
        return mContext;
    }

    /**
     * The folder the app writes its log files to (made on first use).
     */
    public File getAppLogDir() {
        File dir = new File(mContext.getFilesDir(), "logs");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public boolean isDebuggable() {
        return isDebuggable;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
