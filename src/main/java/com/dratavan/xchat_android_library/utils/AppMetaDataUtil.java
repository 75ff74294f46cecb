package com.dratavan.xchat_android_library.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dratavan.xchat_android_library.utils.config.BasicConfig;

public class AppMetaDataUtil {

    /** The manifest's application meta-data key that names the release channel. */
    public static final String CHANNEL_KEY = "CHANNEL";

    /**
     * The release channel from the manifest's meta-data, or null when none is declared.
     */
    public static String getChannelID() {
        Context context = BasicConfig.INSTANCE.getAppContext();
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return null;
            }
            Object channel = metaData.get(CHANNEL_KEY);
            return channel == null ? null : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
