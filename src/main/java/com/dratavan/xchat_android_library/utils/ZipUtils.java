/*
 * Walks a folder depth-first and writes each file into one zip stream, naming entries by their
 * path below the folder, joined with forward slashes. On a write error the partial zip is deleted
 * and null is returned.
 */
package com.dratavan.xchat_android_library.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * Zips every file under srcFolder (paths kept relative to it) into zipPath.
     *
     * @return zipPath, or null when the folder is missing or the zip could not be written
     */
    public static String zipFolder(String srcFolder, String zipPath) {
        File src = new File(srcFolder);
        if (!src.isDirectory()) {
            return null;
        }
        File zip = new File(zipPath);
        // If the parent folders can't be made, opening the stream throws and the method returns
        // null.
        if (zip.getParentFile() != null) {
            zip.getParentFile().mkdirs();
        }
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The empty prefix keeps the source folder's own name out of entries: a/b.txt under
            // srcFolder becomes entry "a/b.txt".
            addFolder(out, src, "");
            return zip.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            zip.delete();
            return null;
        }
    }

    private static void addFolder(ZipOutputStream out, File folder, String prefix) throws IOException {
        File[] files = folder.listFiles();
        // listFiles gives null for an unreadable folder; it is skipped rather than failing the
        // whole zip.
        if (files == null) {
            return;
        }
        byte[] buffer = new byte[8192];
        for (File file : files) {
            String name = prefix + file.getName();
            if (file.isDirectory()) {
                // Folders get no entry of their own, so empty folders are absent from the zip.
                addFolder(out, file, name + "/");
                continue;
            }
            out.putNextEntry(new ZipEntry(name));
            try (InputStream in = new FileInputStream(file)) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            out.closeEntry();
        }
    }
}
