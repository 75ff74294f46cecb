/*
 * Keeps values that must last across app runs in one private SharedPreferences file: a saving
 * timestamp, the init and splash beans stored as Gson JSON, and two plain strings. Every call
 * looks the file up again through the app context held by BasicConfig, so this class holds no
 * state besides the shared Gson. Saves use apply(), which updates the in-memory preferences at
 * once and writes to disk in the background, so a read right after a save in the same process
 * already sees the new value.
 */
package com.dratavan.xchat_android_core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dratavan.xchat_android_core.initial.SplashComponent;
import com.dratavan.xchat_android_core.initial.bean.InitInfo;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

/**
 * What the app keeps from /client/init between runs: when it was saved, the splash config and its
 * downloaded picture, and the web host name. Beans are stored as JSON in a preferences file.
 */
public class DemoCache {

    private static final String PREF_NAME = "demo_cache";
    private static final String KEY_INIT_INFO = "init_info";
    private static final String KEY_INIT_INFO_SAVING_TIME = "init_info_saving_time";
    private static final String KEY_SPLASH_INFO = "splash_info";
    private static final String KEY_SPLASH_PICTURE = "splash_picture";
    private static final String KEY_WEB_HOST_NAME = "web_host_name";

    /**
     * Shared by the save methods and read(), so both directions use the same field mapping.
     */
    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs() {
        return BasicConfig.INSTANCE.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void saveInitInfoSavingTime(long time) {
        prefs().edit().putLong(KEY_INIT_INFO_SAVING_TIME, time).apply();
    }

    /**
     * 0 when never saved.
     */
    public static long readInitInfoSavingTime() {
        return prefs().getLong(KEY_INIT_INFO_SAVING_TIME, 0);
    }

    public static void saveInitInfo(InitInfo initInfo) {
        // A null initInfo is written as the JSON text "null", which read() turns back into null.
        prefs().edit().putString(KEY_INIT_INFO, GSON.toJson(initInfo)).apply();
    }

    /**
     * The stored init info, or null when none is stored.
     */
    public static InitInfo readInitInfo() {
        return read(KEY_INIT_INFO, InitInfo.class);
    }

    public static void saveSplashInfo(SplashComponent splashInfo) {
        prefs().edit().putString(KEY_SPLASH_INFO, GSON.toJson(splashInfo)).apply();
    }

    public static SplashComponent readSplashInfo() {
        return read(KEY_SPLASH_INFO, SplashComponent.class);
    }

    public static void saveSplashPicture(String path) {
        prefs().edit().putString(KEY_SPLASH_PICTURE, path).apply();
    }

    public static String readSplashPicture() {
        return prefs().getString(KEY_SPLASH_PICTURE, null);
    }

    public static void saveWebHostName(String webHostName) {
        prefs().edit().putString(KEY_WEB_HOST_NAME, webHostName).apply();
    }

    public static String readWebHostName() {
        return prefs().getString(KEY_WEB_HOST_NAME, null);
    }

    /**
     * Returns null both when the key is missing and when the stored text cannot be parsed into
     * type, so callers treat a broken entry the same as no entry.
     */
    private static <T> T read(String key, Class<T> type) {
        String json = prefs().getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
