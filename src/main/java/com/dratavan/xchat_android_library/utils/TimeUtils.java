package com.dratavan.xchat_android_library.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String getDateTimeString(long milliseconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milliseconds));
    }

    public static String getYearMonthDayHourMinuteSecond(long milliseconds) {
        return getDateTimeString(milliseconds, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Today's date, yyyy-MM-dd.
     */
    public static String getCurrentDateStr() {
        return getDateTimeString(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /**
     * A post time relative to now: "刚刚" under a minute, "N分钟前" under an hour, then "今天",
     * "昨天", the month and day in this year, else the full date. With showTime the clock time
     * (with seconds when showSeconds) follows the day part.
     */
    public static String getPostTimeString(Context context, long time, boolean showTime, boolean showSeconds) {
        long now = System.currentTimeMillis();
        long diff = now - time;
        if (diff >= 0 && diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        String day;
        if (sameDay(then, today)) {
            day = "今天";
        } else {
            Calendar yesterday = (Calendar) today.clone();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            if (sameDay(then, yesterday)) {
                day = "昨天";
            } else if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                day = getDateTimeString(time, "MM-dd");
            } else {
                day = getDateTimeString(time, "yyyy-MM-dd");
            }
        }
        if (!showTime) {
            return day;
        }
        return day + " " + getDateTimeString(time, showSeconds ? "HH:mm:ss" : "HH:mm");
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
