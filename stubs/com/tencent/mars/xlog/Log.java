// Stand-in for Tencent Mars xlog's Log (its native appender only loads on a device): writes to android.util.Log.
package com.tencent.mars.xlog;

/**
 * The levels the app calls under their short names: b info, c error (failures and stack traces),
 * e debug.
 */
public class Log {

    public static void b(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void c(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }
}
