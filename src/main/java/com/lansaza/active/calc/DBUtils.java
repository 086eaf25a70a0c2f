/*
 * Locates the app's database directory and seeds it with a bundled asset database.
 * copyAssetsDBToApkDb creates the directory and checks for the target file through isDbFileExists.
 * When the file is absent, it streams the asset local_default.db into LOCAL_DB_NAME with copyFile.
 */
package com.lansaza.active.calc;

import android.content.Context;

import com.lansaza.active.bj.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBUtils {

    public static final String SERVRE_DB_NAME = "nutriday_food.db";
    public static final String LOCAL_DB_NAME = "local.db";
    public static final String SERVRE_DB_NAME_ZIP = "server_food.zip";
    public static final int FOOD_DB_FILE_VERSION = 4;

    public static final String APK_DB_PATH = "/data/data/com.galvilio.nutridays/databases/";

    /**
     * Derives the directory from where Android would place LOCAL_DB_NAME, adding a trailing
     * separator so file names can be appended directly.
     */
    public static String getGreendaoDbPath(Context context) {
        return context.getDatabasePath(LOCAL_DB_NAME).getParent() + File.separator;
    }

    /**
     * Returns true only when the asset was copied. It returns false when the file already exists
     * or when copying fails. With isDevelop set, an existing file is deleted first, which forces a
     * fresh copy.
     */
    public static boolean copyAssetsDBToApkDb(Context context, String greendaoDbPath, String defaultDBName, boolean isDevelop) throws IOException {
        // 如果程序首次运行，拷贝assets底下的db到databases目录中
        LogUtils.e("copyAssetsDBToApkDb");
        File dbfile = new File(greendaoDbPath);
        // 如果程序第一次执行，此文件夹是不存在的
        if (!dbfile.exists()) {
            // 创建
            dbfile.mkdirs();
        }
        boolean isExists = isDbFileExists(new File(greendaoDbPath + defaultDBName), isDevelop);
        LogUtils.e("isDbFileExists " + isExists);
        if (!isExists) {

            InputStream is = context.getAssets().open("local_default.db");

            try {
                return copyFile(is, new FileOutputStream(new File(greendaoDbPath + LOCAL_DB_NAME)));
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return !isExists;
    }

    /**
     * Copies in 1 KB chunks until read returns 0 or -1, then closes both streams in finally even
     * after a failure. Errors on close are ignored, and a read or write error yields false.
     */
    public static boolean copyFile(InputStream in, OutputStream out) {
        try {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Reports whether the file exists and should be kept. In develop mode an existing file is
     * deleted and reported as missing.
     */
    private static boolean isDbFileExists(File localFile, boolean isDevelop) {
        if (localFile.exists()) {
            if (isDevelop) {
                localFile.delete();
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
