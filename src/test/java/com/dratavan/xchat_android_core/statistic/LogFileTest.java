/*
 * Checks that LogFile.writeLog appends lines to a dated log file and that zipLogFiles packs that
 * file into a zip whose name holds the current date string. It also checks that a statistic sent
 * through StatisticManager is recorded by the server. The first test sets BasicConfig's
 * application context itself before logging. The second builds an AppRun so that a server is
 * running to receive the statistic, and stops it in a finally block.
 */
package com.dratavan.xchat_android_core.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dratavan.haha.AppRun;
import com.dratavan.xchat_android_library.utils.TimeUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;


/**
 * Local logs go to one file per day in the app's log folder, and zipping them gives a dated zip
 * in the cache that holds that file (the log upload sends this zip).
 */
@RunWith(RobolectricTestRunner.class)
public class LogFileTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @Test
    public void dailyLogIsAppendedAndZipped() throws Exception {
        // The application context is stored in BasicConfig before the first write.
        BasicConfig.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());

        LogFile.writeLog("first");
        LogFile.writeLog("second");

        String zipPath = LogFile.zipLogFiles();
        assertNotNull(zipPath);
        File zip = new File(zipPath);
        assertTrue(zip.isFile());
        assertTrue(zip.getName().contains(TimeUtils.getCurrentDateStr()));

        // The expected entry name is built from the same date string as the zip name: "erban-"
        // plus the date plus ".log".
        String logName = "erban-" + TimeUtils.getCurrentDateStr() + ".log";
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry = in.getNextEntry();
            assertNotNull(entry);
            assertEquals(logName, entry.getName());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // An exact match needs each writeLog call to end its line with a newline and the day's
            // file to hold nothing else before this test.
            assertEquals("first\nsecond\n", out.toString("UTF-8"));
        }
    }

    /** Usage statistics sent through StatisticManager reach the server. */
    @Test
    public void statisticsReachTheServer() throws Exception {
        AppRun app = new AppRun();
        try {
            StatisticManager.Instance().sendStatisticToService(Collections.singletonMap("event", "enter_room"));
            // Sending does not block, so the server's list is polled every 10 ms for up to 5
            // seconds; if it stays empty, get(0) throws.
            long end = System.currentTimeMillis() + 5000;
            while (app.server.getStatistics().isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            assertEquals("enter_room", app.server.getStatistics().get(0).get("event"));
        } finally {
            app.stop();
        }
    }
}
