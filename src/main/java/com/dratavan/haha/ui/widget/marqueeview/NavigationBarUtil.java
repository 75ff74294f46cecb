/*
 * Converts dp to whole pixels and reads the system's navigation bar settings from the platform's
 * own resources by name.
 */
package com.dratavan.haha.ui.widget.marqueeview;

import android.content.Context;
import android.content.res.Resources;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

/** dp-to-px conversion and the height of the on-screen navigation bar. */
public final class NavigationBarUtil {

    private NavigationBarUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to nearest, for example 12 dp at density 1.5 gives
        // exactly 18.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    /** True when the device draws its navigation keys on screen. */
    public static boolean hasNavigationBar(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when the system has no resource by that name, and then the key
        // check below decides.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            return res.getBoolean(id);
        }
        // Fallback: a device with neither a permanent menu key nor a hardware back key is taken to
        // draw its keys on screen.
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey && !hasBackKey;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // Gives the system's configured bar height, or 0 when the resource is missing, without
        // checking whether a bar is actually shown.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
