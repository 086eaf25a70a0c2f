package com.lansaza.active.bj.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FileUtils {

    private FileUtils() {
    }

    /** null for a blank path. */
    public static File getFileByPath(String filePath) {
        return StringUtils.isTrimEmpty(filePath) ? null : new File(filePath);
    }

    public static boolean isFileExists(String filePath) {
        return isFileExists(getFileByPath(filePath));
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean createOrExistsDir(File dir) {
        // True for an existing folder or a successful mkdirs. An existing plain file at the path
        // gives false.
        return dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs());
    }

    /** Creates the file and its parent folders unless it already exists as a file. */
    public static boolean createOrExistsFile(String filePath) {
        return createOrExistsFile(getFileByPath(filePath));
    }

    public static boolean createOrExistsFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            // An existing folder with this name gives false and is left in place.
            return file.isFile();
        }
        // Parent folders are made first because createNewFile fails without them.
        if (!createOrExistsDir(file.getParentFile())) {
            return false;
        }
        try {
            // createNewFile returns false if something appeared at the path in between.
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes whatever is at the path, then creates an empty file there. */
    public static boolean createFileByDeleteOldFile(String filePath) {
        File file = getFileByPath(filePath);
        // If the old entry can't be deleted, false is returned and no file is created.
        if (file == null || (file.exists() && !delete(file))) {
            return false;
        }
        return createOrExistsFile(file);
    }

    public static boolean delete(String filePath) {
        return delete(getFileByPath(filePath));
    }

    /** Deletes a file or a folder with its content; true also when nothing was there. */
    public static boolean delete(File file) {
        if (file == null) {
            return false;
        }
        if (!file.exists()) {
            return true;
        }
        // Children go first because File.delete removes only empty folders. listFiles is null when
        // the folder can't be read.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                // Stops at the first failure; children deleted up to that point stay deleted.
                if (!delete(child)) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /** Direct children of the folder; empty when the path is not a folder. */
    public static List<File> listFilesInDir(String dirPath) {
        List<File> list = new ArrayList<>();
        File dir = getFileByPath(dirPath);
        // listFiles gives null for a missing path or a plain file, so the list then stays empty.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                list.add(child);
            }
        }
        return list;
    }
}
