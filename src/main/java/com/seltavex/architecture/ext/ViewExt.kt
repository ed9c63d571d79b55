package com.seltavex.architecture.ext

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.seltavex.architecture.R
import com.seltavex.architecture.base.BaseActivity
import com.seltavex.architecture.base.BaseFragment
import com.seltavex.architecture.mvvm.Loading

/**
 * Time of the last accepted click on this view, kept in a view tag (0 when none), for click
 * throttling.
 */
var View.lastClickTime: Long
    get() = (getTag(R.id.base_tag_last_click_time) as? Long) ?: 0L
    set(value) = setTag(R.id.base_tag_last_click_time, value)

/** Function forms of [lastClickTime]. */
@JvmName("lastClickTimeOf")
fun View.getLastClickTime(): Long = lastClickTime

@JvmName("updateLastClickTime")
fun View.setLastClickTime(time: Long) {
    lastClickTime = time
}

/**
 * Shows or hides the activity's loading dialog for [loading]. Only a [BaseActivity] has one;
 * any other activity ignores it.
 */
fun Activity.setupLoading(loading: Loading) {
    val base = this as? BaseActivity ?: return
    if (loading.loading) base.loading(loading.cancelable) else base.dismiss()
}

/**
 * A [BaseFragment] uses its own dialog; any other fragment uses its activity's.
 */
fun Fragment.setupLoading(loading: Loading) {
    val base = this as? BaseFragment
    if (base != null) {
        if (loading.loading) base.loading(loading.cancelable) else base.dismiss()
    } else {
        activity?.setupLoading(loading)
    }
}

/**
 * Lets the window draw into the display cutout (notch) on API 28+; nothing below.
 */
fun Window.notchSupport() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val lp = attributes
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        attributes = lp
    }
}

/** Function form of [notchSupport]. */
@JvmName("notchSupportOf")
fun notchSupport(window: Window) = window.notchSupport()

/**
 * The drawable drawn at its intrinsic size (1x1 when it has none); a BitmapDrawable gives its own
 * bitmap.
 */
fun Drawable.toBitmap(): Bitmap {
    if (this is BitmapDrawable && bitmap != null) return bitmap
    val w = if (intrinsicWidth > 0) intrinsicWidth else 1
    val h = if (intrinsicHeight > 0) intrinsicHeight else 1
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val old = copyBounds()
    setBounds(0, 0, w, h)
    draw(canvas)
    bounds = old
    return bitmap
}
