/*
 * Walks down a context's wrappers to the activity it belongs to and checks that the activity is
 * neither finishing nor destroyed.
 */
package com.dratavan.haha.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Tells whether a context's activity can still show views and dialogs. */
public class ActivityHelper {

    public static boolean isActivityAlive(Context context) {
        // Unwraps ContextWrappers until an Activity or a non-wrapper context is reached, so a
        // themed wrapper around an activity still finds it.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            // A non-activity context such as the application counts as alive, and null returns
            // false.
            return context != null;
        }
        Activity activity = (Activity) context;
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isValidContext(Context context) {
        return isActivityAlive(context);
    }
}
