package com.seltavex.architecture.util.other

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.seltavex.architecture.R

/**
 * Status bar helpers.
 */
object BarUtils {

    private const val TAG_OFFSET = "TAG_OFFSET"

    /**
     * Height of the status bar in pixels (the system's status_bar_height dimension), 0 when it
     * can't be read.
     */
    @JvmStatic
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /**
     * Colors the status bar with [color] darkened by [alpha] (0..255 of black over it; 0 leaves
     * the color as is) and lets the content draw behind it when the color is translucent.
     */
    @JvmStatic
    @JvmOverloads
    fun setStatusBarColor(activity: Activity, color: Int, alpha: Int = 0) {
        val window = activity.window ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = blend(color, alpha)
        val decor = window.decorView
        var flags = decor.systemUiVisibility
        flags = if (Color.alpha(color) < 255) {
            flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            flags and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
        }
        decor.systemUiVisibility = flags
    }

    /**
     * With [isLightMode] the status bar icons are dark (for a light bar), otherwise light.
     */
    @JvmStatic
    fun setStatusBarLightMode(activity: Activity, isLightMode: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decor = activity.window?.decorView ?: return
        var flags = decor.systemUiVisibility
        flags = if (isLightMode) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        decor.systemUiVisibility = flags
    }

    @JvmStatic
    fun isStatusBarLightMode(activity: Activity): Boolean {
        val decor = activity.window?.decorView ?: return false
        return decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0
    }

    /**
     * Adds the status bar height to [view]'s top padding (and to its height when fixed), once:
     * a second call on the same view does nothing.
     */
    @JvmStatic
    fun addPaddingTopEqualStatusBarHeight(context: Context, view: View) {
        if (view.getTag(R.id.base_tag_status_bar_padding) == true) return
        val height = getStatusBarHeight(context)
        val lp = view.layoutParams
        if (lp != null && lp.height > 0) lp.height += height
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
        view.setTag(R.id.base_tag_status_bar_padding, true)
        if (lp != null) view.layoutParams = lp
    }

    @JvmStatic
    fun subtractPaddingTopEqualStatusBarHeight(context: Context, view: View) {
        if (view.getTag(R.id.base_tag_status_bar_padding) != true) return
        val height = getStatusBarHeight(context)
        val lp = view.layoutParams
        if (lp != null && lp.height > 0) lp.height -= height
        view.setPadding(view.paddingLeft, view.paddingTop - height, view.paddingRight, view.paddingBottom)
        view.setTag(R.id.base_tag_status_bar_padding, false)
        if (lp != null) view.layoutParams = lp
    }

    /**
     * Adds the status bar height to [view]'s top margin, once.
     */
    @JvmStatic
    fun addMarginTopEqualStatusBarHeight(context: Context, view: View) {
        if (view.getTag(R.id.base_tag_status_bar_margin) == true) return
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.topMargin += getStatusBarHeight(context)
        view.layoutParams = lp
        view.setTag(R.id.base_tag_status_bar_margin, true)
    }

    private fun blend(color: Int, alpha: Int): Int {
        if (alpha <= 0) return color
        val a = 1 - alpha.coerceAtMost(255) / 255f
        val r = ((color shr 16 and 0xff) * a + 0.5).toInt()
        val g = ((color shr 8 and 0xff) * a + 0.5).toInt()
        val b = ((color and 0xff) * a + 0.5).toInt()
        return (color and -0x1000000) or (r shl 16) or (g shl 8) or b
    }
}
