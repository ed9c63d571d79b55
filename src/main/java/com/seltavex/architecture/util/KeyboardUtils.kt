package com.seltavex.architecture.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    /**
     * Focuses [view] and shows the soft keyboard for it.
     */
    @JvmStatic
    fun showKeyboard(view: View?) {
        view ?: return
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Hides the soft keyboard shown for [view]'s window.
     */
    @JvmStatic
    fun hideKeyboard(view: View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Hides the soft keyboard of the activity's focused view (or its decor view).
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        hideKeyboard(activity.currentFocus ?: activity.window?.decorView)
    }
}
