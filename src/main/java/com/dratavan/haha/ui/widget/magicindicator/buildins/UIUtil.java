/*
 * Converts dp to whole pixels with the display density and reports the screen width in pixels,
 * both read from the context's display metrics at call time.
 */
package com.dratavan.haha.ui.widget.magicindicator.buildins;

import android.content.Context;

/** dp-to-px and screen-size helpers for the indicator and other widgets. */
public final class UIUtil {

    private UIUtil() {
    }

    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds a positive result to the nearest pixel, for
        // example 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * density + 0.5);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
