package com.dratavan.xchat_android_core.utils;

import java.util.Calendar;
import java.util.Date;

public class StarUtils {

    /** The day of each month on which its sign begins; earlier days belong to the previous sign. */
    private static final int[] START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    /** The sign that begins in each month (January = 水瓶座). */
    private static final String[] SIGNS = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    /**
     * The Western zodiac sign (in Chinese) of the date's month and day.
     */
    public static String getConstellation(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (day < START_DAYS[month]) {
            month = (month + 11) % 12;
        }
        return SIGNS[month];
    }
}
