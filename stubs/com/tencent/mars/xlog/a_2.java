// Stand-in for Tencent Mars xlog's log facade as the app calls it (short names; native appender only on a device): writes to android.util.Log.
package com.tencent.mars.xlog;

/**
 * Levels by short name: b and c error, d info, e debug, f warning. {@link #c} also names the
 * installed appender, null while none is set (android.util.Log needs none).
 */
public class a_2 {

    /** The file appender; none is installed here, so callers skip closing it. */
    public static Appender c;

    public interface Appender {
        void appenderClose();
    }

    /** Flushes buffered lines; android.util.Log writes each line at once, so nothing is held back. */
    public static void a(boolean isSync) {
    }

    public static void b(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void c(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void f(String tag, String msg) {
        android.util.Log.w(tag, String.valueOf(msg));
    }
}
