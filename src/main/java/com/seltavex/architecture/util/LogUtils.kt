package com.seltavex.architecture.util

import android.os.Build
import android.util.Log
import com.seltavex.architecture.Arch

/*
 * Log helpers. logV/logD/logI print only when Arch.debug is on; logE always prints. The message
 * may be any object (its toString) or null ("null").
 */

fun logV(tag: String, msg: Any?) {
    if (Arch.debug) Log.v(tag, msg.toString())
}

fun logD(tag: String, msg: Any?) {
    if (Arch.debug) Log.d(tag, msg.toString())
}

fun logI(tag: String, msg: Any?) {
    if (Arch.debug) Log.i(tag, msg.toString())
}

fun logE(tag: String, msg: Any?) {
    Log.e(tag, msg.toString())
}

/** True on Android 10 (API 29) and later, where scoped storage applies. */
fun isAndroidQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
