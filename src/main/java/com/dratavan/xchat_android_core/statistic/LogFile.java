/*
 * Writes log text into a file named by the current date in the app log directory, creating the
 * file on first use. It also trims that directory to the seven most recently modified files.
 * Zipping trims first, then archives the whole log directory into a dated zip in the app cache
 * directory and returns the path from the zip helper. Every method is static, and the only state
 * they share is the log directory taken from the basic config.
 */
package com.dratavan.xchat_android_core.statistic;

import android.support.annotation.Keep;

import com.orhanobut.logger.Logger;
import com.dratavan.xchat_android_library.utils.FileUtils;
import com.dratavan.xchat_android_library.utils.TimeUtils;
import com.dratavan.xchat_android_library.utils.ZipUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.file.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

@Keep
final class LogFile {

    private static final String PREFIXION = "erban-";
    private static final String SUFFIX = ".log";
    private static final String SUFFIX_ZIP = ".zip";
    private static final String ZIP_PREFIXION = "erban-android-log";
    private static final int MAX_LOG_FILE = 7;

    /**
     * Orders files newest first: a later lastModified sorts before an earlier one, and equal times
     * tie; for example, times 200 and 100 give -1, so the file modified at 200 comes first.
     */
    private static class LogFileComparator implements Comparator<File> {
        @Override
        public int compare(File file1, File file2) {
            if (file1.lastModified() > file2.lastModified()) {
                return -1;
            } else if (file1.lastModified() < file2.lastModified()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * The name is the prefix, the current date string and ".log", so all writes on one date go to
     * one file and a new date starts a new file.
     */
    private static String getLogStrFile() {
        return PREFIXION + TimeUtils.getCurrentDateStr() + SUFFIX;
    }

    private static String getLogZipStrFile() {
        return ZIP_PREFIXION + TimeUtils.getCurrentDateStr() + SUFFIX_ZIP;
    }

    /**
     * The file is created only when absent. A failed create is just logged and the File is still
     * returned, so the following write may throw IOException.
     */
    private static File getLogFile() throws IOException {
        File logFile = new File(BasicConfig.INSTANCE.getAppLogDir(), getLogStrFile());
        if (!logFile.exists()) {
            boolean result = logFile.createNewFile();
            Logger.d("创建日志文件:" + logFile.getAbsolutePath() + (result ? "成功" : "失败"));
        }
        return logFile;
    }

    static void writeLog(String content) throws IOException {
        FileUtils.write(getLogFile(), content);
    }

    /**
     * Returns null when the log directory is null or is not an existing directory; otherwise it
     * returns every entry in it, newest first.
     */
    static File[] sortLogFileByLastModified() {
        File dir = BasicConfig.INSTANCE.getAppLogDir();
        if (dir != null && dir.isDirectory() && dir.exists()) {
            File[] files = dir.listFiles();
            Arrays.sort(files, new LogFileComparator());
            return files;
        }
        return null;
    }

    /**
     * Keeps indices 0 to MAX_LOG_FILE-1 of the newest-first list and deletes the rest; with 10
     * files, indices 7, 8 and 9 go. Returns true if at least one delete succeeded, and false when
     * there are seven files or fewer.
     */
    static boolean deleteLogFiles() {
        File[] files = sortLogFileByLastModified();
        boolean deleted = false;
        if (files != null && files.length > MAX_LOG_FILE) {
            for (int i = 0; i < files.length; i++) {
                if (i > MAX_LOG_FILE - 1) {
                    File file = files[i];
                    if (file.exists()) {
                        boolean delete = file.delete();
                        if (delete) {
                            Logger.d("删除多余7个日志记录文件成功：" + file.getAbsolutePath());
                            deleted = true;
                        }
                    }
                }
            }
        }
        return deleted;
    }

    /**
     * Trimming runs first so that the archive holds only the retained files, unless a delete
     * failed. The caller gets whatever zipFolder returns and must check it for emptiness or a
     * missing file.
     */
    static String zipLogFiles() {
        deleteLogFiles();
        File file = StorageUtils.getCacheDirectory(BasicConfig.INSTANCE.getAppContext(), getLogZipStrFile());
        return ZipUtils.zipFolder(BasicConfig.INSTANCE.getAppLogDir().getAbsolutePath(), file.getAbsolutePath());
    }
}
