// Stand-in for io.realm.log.RealmLog of Realm Java 3.x (not served; the served Realm 10 has another API and native code).
package io.realm.log;

import android.util.Log;

/**
 * Realm's log, written to the Android log.
 */
public final class RealmLog {

    private static final String TAG = "REALM_JAVA";

    private RealmLog() {
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, args.length == 0 ? message : String.format(message, args));
    }
}
