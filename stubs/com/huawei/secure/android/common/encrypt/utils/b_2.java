// Stand-in for the Huawei secure SDK's log helper (the one call the app makes): writes to android.util.Log.
package com.huawei.secure.android.common.encrypt.utils;

public class b_2 {

    /** Logs an error message under the tag. */
    public static void b(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
