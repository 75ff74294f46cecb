package com.dratavan.haha.ui.widget.magicindicator.buildins;

import android.content.Context;

/** dp-to-px and screen-size helpers; callers use both spellings of the conversion. */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dip2px(Context context, double dpValue) {
        return UIUtil.dip2px(context, dpValue);
    }

    public static int dp2px(Context context, double dpValue) {
        return UIUtil.dip2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        return UIUtil.getScreenWidth(context);
    }
}
