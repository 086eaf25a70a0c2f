package com.lansaza.active.bj.util;

import com.lansaza.active.util.ICAFDBCopyAssets;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {

    private ZipUtils() {
    }

    /**
     * Zips a file, or a folder with everything below it, into zipFilePath. Entries are named
     * relative to the source's parent, so a folder "log" gives "log/a.xlog". False when the source
     * is missing.
     */
    public static boolean zipFile(String srcFilePath, String zipFilePath) throws IOException {
        File src = FileUtils.getFileByPath(srcFilePath);
        File zip = FileUtils.getFileByPath(zipFilePath);
        // Returns false before anything is written, so a missing source never leaves an empty
        // archive behind.
        if (src == null || !src.exists() || zip == null) {
            return false;
        }
        // Closing the stream writes the zip's central directory; an archive that is not closed
        // cannot be read. On an exception the partial archive stays on disk.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            add(out, src, src.getName());
        }
        return true;
    }

    private static void add(ZipOutputStream out, File file, String name) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles gives null when the folder cannot be read. Empty or unreadable folders
            // still get a "name/" entry, so they come back as folders on extraction.
            if (children == null || children.length == 0) {
                out.putNextEntry(new ZipEntry(name + "/"));
                out.closeEntry();
                return;
            }
            for (File child : children) {
                // Entry names always use "/", whatever the platform separator is.
                add(out, child, name + "/" + child.getName());
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        out.closeEntry();
    }

    /**
     * Extracts every entry into destDirPath (entries reaching outside it are skipped) and returns
     * the extracted files and folders; null for a blank path.
     */
    public static List<File> unzipFile(String zipFilePath, String destDirPath) throws IOException {
        return ICAFDBCopyAssets.unzipFile(zipFilePath, destDirPath);
    }
}
