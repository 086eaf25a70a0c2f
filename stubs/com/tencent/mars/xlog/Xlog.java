// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog.Xlog); own code. No log files are
// written: appenderOpen/setConsoleLogOpen are no-ops and messages go to android.util.Log.
package com.tencent.mars.xlog;

public class Xlog implements Log.LogImp {

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir,
                                    String namePrefix, String pubKey) {
    }

    public static void setConsoleLogOpen(boolean isOpen) {
    }

    @Override
    public void log(int priority, String tag, String msg) {
        android.util.Log.println(priority, tag, msg == null ? "null" : msg);
    }

    @Override
    public void appenderClose() {
    }
}
