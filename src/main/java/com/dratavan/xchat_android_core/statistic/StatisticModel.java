/*
 * Times three kinds of spans with SystemClock.elapsedRealtime: the single resume timestamp, page
 * starts keyed by page name, and event starts keyed by "event/label". Each end call removes its
 * start and logs the elapsed milliseconds; an end with no recorded start logs 0. Every method is
 * synchronized on the instance, so the maps and resumedAt are changed one call at a time.
 */
package com.dratavan.xchat_android_core.statistic;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Usage statistics: the session, the page in view and timed events, written to logcat under
 * "erban_statistic" with their durations.
 */
class StatisticModel {

    private static final String TAG = "erban_statistic";

    private final Map<String, Long> pageStarts = new HashMap<>();
    private final Map<String, Long> eventStarts = new HashMap<>();
    /**
     * 0 means no resume is pending; onPause resets it to 0.
     */
    private long resumedAt;

    synchronized void onResume(Context context) {
        resumedAt = SystemClock.elapsedRealtime();
        Log.i(TAG, "resume " + name(context));
    }

    synchronized void onPause(Context context) {
        // A pause with no resume before it logs 0 ms rather than time since boot.
        long duration = resumedAt == 0 ? 0 : SystemClock.elapsedRealtime() - resumedAt;
        resumedAt = 0;
        Log.i(TAG, "pause " + name(context) + " after " + duration + " ms");
    }

    synchronized void onPageStart(Context context, String pageName) {
        // A second start for the same page overwrites the first time, so the span is measured from
        // the latest start.
        pageStarts.put(pageName, SystemClock.elapsedRealtime());
        Log.i(TAG, "page start " + pageName);
    }

    synchronized void onPageEnd(Context context, String pageName) {
        Log.i(TAG, "page end " + pageName + " after " + since(pageStarts.remove(pageName)) + " ms");
    }

    synchronized void onEvent(Context context, String eventName, String label, Map<String, String> map) {
        Log.i(TAG, "event " + eventName + " " + label + " " + map);
    }

    synchronized void onEventStart(Context context, String eventName, String label) {
        // The key joins name and label. For example, "gift" with "send" gives "gift/send", and a
        // null label gives "gift/null", which onEventEnd rebuilds the same way.
        eventStarts.put(eventName + "/" + label, SystemClock.elapsedRealtime());
        Log.i(TAG, "event start " + eventName + " " + label);
    }

    synchronized void onEventEnd(Context context, String eventName, String label, Map<String, String> map) {
        Log.i(TAG, "event end " + eventName + " " + label + " " + map + " after "
                + since(eventStarts.remove(eventName + "/" + label)) + " ms");
    }

    private static long since(Long start) {
        return start == null ? 0 : SystemClock.elapsedRealtime() - start;
    }

    private static String name(Context context) {
        // A null context logs as "null" instead of throwing.
        return context == null ? "null" : context.getClass().getSimpleName();
    }
}
