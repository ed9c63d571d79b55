package com.seltavex.architecture.ext

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Shows a short toast; callable from any thread (off the main thread it is posted there).
 * A null or empty text shows nothing.
 */
fun Context.toast(text: CharSequence?) {
    if (text.isNullOrEmpty()) return
    val appContext = applicationContext ?: this
    val show = Runnable { Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
}

fun Context.toast(@StringRes resId: Int) {
    toast(getString(resId))
}

/**
 * A fragment not attached to a context shows nothing.
 */
fun Fragment.toast(text: CharSequence?) {
    context?.toast(text)
}

fun Fragment.toast(@StringRes resId: Int) {
    context?.toast(resId)
}
