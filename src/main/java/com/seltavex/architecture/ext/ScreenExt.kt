package com.seltavex.architecture.ext

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.util.TypedValue
import android.view.WindowManager

/**
 * dp to px with the system display metrics, rounded to the nearest pixel: 10.dp is 30 on a
 * density-3 screen.
 */
val Int.dp: Int
    get() = dp2px(this.toFloat())

val Float.dp: Int
    @JvmName("getDpOfFloat")
    get() = dp2px(this)

/** Function form of [dp]. */
@JvmName("getDpOf")
fun Int.getDp(): Int = dp2px(this.toFloat())

@JvmName("getDpOfFloatValue")
fun Float.getDp(): Int = dp2px(this)

/** Function form of [dp] taking the value as argument: getDp(80). */
@JvmName("dpOf")
fun getDp(value: Int): Int = dp2px(value.toFloat())

private fun dp2px(value: Float): Int {
    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)
    return (if (px >= 0) px + 0.5f else px - 0.5f).toInt()
}

/**
 * The window service, or null when the context has none.
 */
fun Context.getWindowManager(): WindowManager? = getSystemService(Context.WINDOW_SERVICE) as? WindowManager

/**
 * The real size of the default display in pixels (including system bars); the display metrics
 * size when no window manager is available.
 */
fun getScreenSize(context: Context): Point {
    val point = Point()
    val wm = context.getWindowManager()
    if (wm == null) {
        val dm = context.resources.displayMetrics
        point.set(dm.widthPixels, dm.heightPixels)
        return point
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val bounds = wm.maximumWindowMetrics.bounds
        point.set(bounds.width(), bounds.height())
    } else {
        @Suppress("DEPRECATION")
        wm.defaultDisplay.getRealSize(point)
    }
    return point
}
