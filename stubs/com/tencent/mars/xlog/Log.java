// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog.Log); own code that writes through
// android.util.Log (the real one is a native file logger).
package com.tencent.mars.xlog;

public class Log {

    public interface LogImp {
        void log(int priority, String tag, String msg);

        void appenderClose();
    }

    private static final LogImp CONSOLE = new LogImp() {
        @Override
        public void log(int priority, String tag, String msg) {
            android.util.Log.println(priority, tag, msg == null ? "null" : msg);
        }

        @Override
        public void appenderClose() {
        }
    };

    private static volatile LogImp logImp = CONSOLE;

    public static void setLogImp(LogImp imp) {
        logImp = imp == null ? CONSOLE : imp;
    }

    public static void appenderClose() {
        logImp.appenderClose();
    }

    /** Formats only when arguments are given; a format error falls back to the raw text. */
    private static String format(String format, Object... args) {
        if (args == null || args.length == 0 || format == null) {
            return format;
        }
        // A format string that does not fit its arguments is logged raw here, whereas the xlog
        // library passes the arguments straight to String.format, which throws.
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    public static void v(String tag, String msg) {
        logImp.log(android.util.Log.VERBOSE, tag, msg);
    }

    public static void v(String tag, String format, Object... args) {
        v(tag, format(format, args));
    }

    public static void d(String tag, String msg) {
        logImp.log(android.util.Log.DEBUG, tag, msg);
    }

    public static void d(String tag, String format, Object... args) {
        d(tag, format(format, args));
    }

    public static void i(String tag, String msg) {
        logImp.log(android.util.Log.INFO, tag, msg);
    }

    public static void i(String tag, String format, Object... args) {
        i(tag, format(format, args));
    }

    public static void w(String tag, String msg) {
        logImp.log(android.util.Log.WARN, tag, msg);
    }

    public static void w(String tag, String format, Object... args) {
        w(tag, format(format, args));
    }

    public static void e(String tag, String msg) {
        logImp.log(android.util.Log.ERROR, tag, msg);
    }

    public static void e(String tag, String format, Object... args) {
        e(tag, format(format, args));
    }
}
