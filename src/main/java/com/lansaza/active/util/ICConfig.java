/*
 * Computes the app's storage folders once, at class initialization, from
 * MainApplication.getContext(), so that context must be available before any field is first read.
 */
package com.lansaza.active.util;

import android.os.Environment;

import com.lansaza.active.MainApplication;

import java.io.File;

public class ICConfig {
    public static final String rootPath = MainApplication.getContext().getFilesDir() + "/galvilio";
    public static final String cacheRootPath = MainApplication.getContext().getCacheDir() + "/galvilio";
    /**
     * Directory paths end with a slash, so callers can append a file name directly, as in
     * documentPath + "a.json".
     */
    public static final String documentPath = rootPath + "/document/";
    public static final String cachePath = cacheRootPath + "/cache/";
    private static final String externalRootPath = MainApplication.getContext().getExternalFilesDir("galvilio").getAbsolutePath();
    public static final String externalCachePath = externalRootPath + "/cache/";
    public static final String externalDocumentPath = externalRootPath + "/document/";
    // 用户可访问的外部存储相册文件夹
    public static final String externalGallery = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + "/galvilio/";
}
