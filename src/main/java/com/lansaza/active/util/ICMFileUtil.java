package com.lansaza.active.util;

import com.lansaza.active.bj.util.FileUtils;

import java.io.File;

/**
 * File helpers used by ICAFDBCopyAssets; same behaviour as bj.util.FileUtils.
 */
public class ICMFileUtil {

    /** null for a blank path. */
    public static File getFileByPath(String filePath) {
        // Each method only delegates, so any change in FileUtils changes these results as well.
        return FileUtils.getFileByPath(filePath);
    }

    /** True if the folder exists afterwards. */
    public static boolean createOrExistsDir(File dir) {
        return FileUtils.createOrExistsDir(dir);
    }

    /** True if the file exists afterwards; parent folders are created. */
    public static boolean createOrExistsFile(File file) {
        return FileUtils.createOrExistsFile(file);
    }
}
