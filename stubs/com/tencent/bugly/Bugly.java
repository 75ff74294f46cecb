// Stand-in for the Bugly SDK's entry class (com.tencent.bugly.Bugly); the crash reporter itself is served.
package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

public class Bugly {
    /** Tags the crash reports from now on with this user id. */
    public static void setUserId(Context context, String userId) {
        CrashReport.setUserId(context, userId);
    }
}
