/*
 * Process-wide singleton that chooses the backend environment. init configures UriProvider with
 * Test for debuggable builds and Product otherwise, without consulting any saved choice.
 * getUriSetting reads a saved enum index from CommonPref only in debuggable builds and falls back
 * to Product.
 */
package com.dratavan.xchat_android_core;

import android.content.Context;

import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.pref.CommonPref;

public class Env {

    /**
     * getUriSetting maps the saved value by ordinal, so Dev=0, Product=1, Test=2; reordering these
     * constants changes what stored indexes mean.
     */
    public enum UriSetting {
        Dev,
        Product,
        Test,
    }

    public static final String PREF_SVC_SETTING = "PREF_SVC_SETTING";
    public static final String PREF_SVC_BROADCAST_SETTING = "PREF_SVC_BROADCAST_SETTING";
    public static final String PREF_URI_SETTING = "PREF_URI_SETTING";

    private static final Env mEnv = new Env();
    private Env() {
    }

    public static Env instance() {
        return mEnv;
    }

    public void init(String clientId) {
        if (BasicConfig.INSTANCE.isDebuggable()) {
            UriProvider.init(UriSetting.Test, clientId);
        } else {
            UriProvider.init(UriSetting.Product, clientId);
        }
    }

    public boolean isUriDev() {
        return getUriSetting() == UriSetting.Dev;
    }

    /**
     * 获取当前环境设置，仅 debug 包读取本地保存的索引
     */
    public UriSetting getUriSetting() {
        if (BasicConfig.INSTANCE.isDebuggable()) {
            Context context = BasicConfig.INSTANCE.getAppContext();
            CommonPref pref = CommonPref.instance(context);
            int i = pref.getInt(PREF_URI_SETTING, -1);
            // A stored 2 gives Test, while a missing value (-1) or 3 is out of range and gives
            // Product.
            if (i > -1 && i < UriSetting.values().length) {
                return UriSetting.values()[i];
            }
        }
        return UriSetting.Product;
    }

}
