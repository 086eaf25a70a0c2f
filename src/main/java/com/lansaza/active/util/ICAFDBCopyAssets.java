/*
 * Copies a file or folder from the app assets to a storage directory on a background thread,
 * unzips the copied archive there and reports the outcome on the main thread through a callback.
 * copyAssetsAnUnzipToSD starts the work, and copyAssetsToDst sets the shared isSuccess and
 * errorStr fields. unzipFiles then clears the old target, extracts through unzipFileByKeyword and
 * unzipChildFile, and posts SUCCESS or FAILED to the main-thread handler. One instance is kept per
 * process, and it holds the first context passed to getInstance.
 */
package com.lansaza.active.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ICAFDBCopyAssets {
    private FileOperateCallback callback;
    /**
     * Written by the worker thread and read right after the copy returns; the whole chain runs on
     * that one thread.
     */
    private volatile boolean isSuccess;
    private static ICAFDBCopyAssets instance;
    private Context context;
    private String errorStr;

    public static ICAFDBCopyAssets getInstance(Context context){
        // Later calls return the first instance and ignore their context argument.
        if (instance == null){
            instance = new ICAFDBCopyAssets(context);
        }
        return instance;
    }

    private ICAFDBCopyAssets(Context context) {
        this.context = context;
    }

    private static final int SUCCESS = 1;
    private static final int FAILED = 0;
    /**
     * Bound to the main looper, so callbacks run on the UI thread. The callback is read when the
     * message is handled, not when it is sent, so a caller on the main thread can set it right
     * after copyAssetsAnUnzipToSD returns.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (callback != null){
                if (msg.what == SUCCESS){
                    callback.onSuccess();
                }
                if (msg.what == FAILED){
                    // A null errorStr reaches the callback as the text "null".
                    callback.onFailed(String.valueOf(msg.obj));
                }
            }
        }
    };
    /**
     * Paths are joined by plain concatenation, so sdDir needs a trailing separator. With
     * "/data/x/", "db.zip" and "db", it deletes /data/x/db, extracts /data/x/db.zip into /data/x/
     * and then deletes the archive.
     */
    private void unzipFiles(String sdDir,String fileName,String targetName){

        File file = new File(sdDir + targetName);
        deleteFiles(file.getAbsolutePath());
        boolean unzipResult = unZip(sdDir + fileName, sdDir);
        if (unzipResult){
            deleteFiles(sdDir + fileName);
            handler.obtainMessage(SUCCESS).sendToTarget();
        }else {
            handler.obtainMessage(FAILED,errorStr).sendToTarget();
        }
    }
    private boolean unZip(String inputFile,String outputFile){
        boolean result;
        try {
            List<File> files = unzipFile(inputFile, outputFile);
            // An archive with no usable entries counts as a failure, just like an IOException.
            result = files != null && files.size() > 0;
        } catch (IOException e) {
            result = false;
        }
        return result;
    }

    public static List<File> unzipFile(String zipFilePath, String destDirPath) throws IOException {
        return unzipFileByKeyword(zipFilePath, destDirPath, null);
    }

    public static List<File> unzipFileByKeyword(String zipFilePath, String destDirPath, String keyword) throws IOException {
        return unzipFileByKeyword(ICMFileUtil.getFileByPath(zipFilePath), ICMFileUtil.getFileByPath(destDirPath), keyword);
    }

    public static List<File> unzipFileByKeyword(File zipFile, File destDir, String keyword)
            throws IOException {
        // Returning null here makes unZip report failure.
        if (zipFile == null || destDir == null) return null;
        List<File> files = new ArrayList<>();
        ZipFile zip = new ZipFile(zipFile);
        Enumeration<?> entries = zip.entries();
        try {
            if (TextUtils.isEmpty(keyword)) {
                while (entries.hasMoreElements()) {
                    ZipEntry entry = ((ZipEntry) entries.nextElement());
                    // Backslashes become slashes first, so the "../" check also catches
                    // Windows-style entry names.
                    String entryName = entry.getName().replace("\\", "/");
                    if (entryName.contains("../")) {
                        Log.e("ZipUtils", "entryName: " + entryName + " is dangerous!");
                        continue;
                    }
                    // A failed entry ends extraction early and returns the files handled so far,
                    // including the failed one.
                    if (!unzipChildFile(destDir, files, zip, entry, entryName)) return files;
                }
            } else {
                while (entries.hasMoreElements()) {
                    ZipEntry entry = ((ZipEntry) entries.nextElement());
                    String entryName = entry.getName().replace("\\", "/");
                    if (entryName.contains("../")) {
                        Log.e("ZipUtils", "entryName: " + entryName + " is dangerous!");
                        continue;
                    }
                    // The keyword match is a plain substring test on the normalized entry path.
                    if (entryName.contains(keyword)) {
                        if (!unzipChildFile(destDir, files, zip, entry, entryName)) return files;
                    }
                }
            }
        } finally {
            zip.close();
        }
        return files;
    }

    private static boolean unzipChildFile(File destDir, List<File> files, ZipFile zip, ZipEntry entry, String entryName) throws IOException {
        File file = new File(destDir, entryName);
        // The path is added before it is created, so the list holds it even when creating it
        // fails.
        files.add(file);
        if (entry.isDirectory()) {
            return ICMFileUtil.createOrExistsDir(file);
        } else {
            if (!ICMFileUtil.createOrExistsFile(file)) return false;
            InputStream in = null;
            OutputStream out = null;
            try {
                in = new BufferedInputStream(zip.getInputStream(entry));
                out = new BufferedOutputStream(new FileOutputStream(file));
                // Streams in 8 KiB chunks, so large entries need not fit in memory.
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                // in is closed before out, and closing out flushes the buffered tail to the file.
                if (in != null) in.close();
                if (out != null) out.close();
            }
        }
        return true;
    }

    public ICAFDBCopyAssets copyAssetsAnUnzipToSD(final String assetsDir, final String sdDir, final String fileName, final String targetName){
        // Returns at once; every result arrives later through the handler, never as a return
        // value.
        new Thread(()->{
            // The asset path is assetsDir + fileName, so assetsDir needs its own trailing
            // separator unless it is empty.
            copyAssetsToDst(context, assetsDir + fileName, sdDir + fileName);
            if (isSuccess){
                unzipFiles(sdDir, fileName, targetName);
            }else{
                handler.obtainMessage(FAILED, errorStr).sendToTarget();
            }
        }).start();
        return this;
    }
    public void setFileOperateCallback(FileOperateCallback callback){
        this.callback = callback;
    }
    /**
     * 描述：将assets中的文件复制到目标路径.
     */
    private void copyAssetsToDst(Context context, String srcPath, String dstPath) {
        try {
            // AssetManager.list returns an empty array for a plain file, which is how a file is
            // told from a folder. An empty folder therefore takes the file branch.
            String fileNames[] = context.getAssets().list(srcPath);//获取assets目录下的所有文件及目录名
            if (fileNames.length > 0) {//如果是目录
                File file = new File(dstPath);
                if (!file.exists())//如果文件夹不存在，则创建
                    file.mkdirs();
                for (String fileName : fileNames) {
                    // At the assets root the name is used bare, so no leading separator is added.
                    if (!srcPath.equals("")) {// assets 文件夹下的目录
                        copyAssetsToDst(context, srcPath + File.separator+ fileName, dstPath + File.separator+ fileName);
                    } else {// assets 文件夹
                        copyAssetsToDst(context, fileName, dstPath + File.separator + fileName);
                    }
                }
            } else {//如果是文件
                File file = new File(dstPath);
                InputStream is = context.getAssets().open(srcPath);
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int byteCount = 0;
                while ((byteCount = is.read(buffer)) != -1) {//循环从输入流读取 buffer字节
                    fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
                }
                fos.flush();//刷新缓冲区
                is.close();
                fos.close();
            }
            // Each recursive call sets this flag, and the outer call sets it last, once its loop
            // finishes.
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
            // Kept for the FAILED message that copyAssetsAnUnzipToSD posts.
            errorStr = e.getMessage();
            isSuccess = false;
        }
    }


    public interface FileOperateCallback {
        void onSuccess();

        void onFailed(String error);
    }
    /**
     * 删除文件及文件夹
     * @param filePath 要删除的文件路径
     * @return 路径存在且已处理时为true
     */
    public boolean deleteFiles(String filePath) {
        // Deletes a directory depth-first: plain files directly, subfolders by recursion, then the
        // now-emptied folder itself. The results of individual deletes are ignored.
        boolean flag = false;
        //路径不为空则进行删除
        if (filePath != null && !filePath.equals("")) {
            File file = new File(filePath);
            if (!file.exists()) {
                // A missing path, like a null or empty one, returns false.
                return flag;
            }
            if (file.isFile()) {
                file.delete();
                flag = true;
            } else {
                //获取file目录下的所有目录及文件
                File[] files = file.listFiles();
                if(files == null){
                    // A directory that cannot be listed is left in place and reported as false.
                    return flag;
                }
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                        files[i].delete();
                        continue;
                    }
                    deleteFiles(files[i].getPath());
                }
                file.delete();
                flag = true;
            }
        }
        return flag;

    }
}
