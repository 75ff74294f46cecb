package com.dratavan.xchat_android_core.statistic;

import com.aliyun.sls.android.sdk.model.Log;

/**
 * One log record: key/value content, sent to the log service as one log and written to the local
 * log file.
 */
public class LogWrapper extends Log {
}
