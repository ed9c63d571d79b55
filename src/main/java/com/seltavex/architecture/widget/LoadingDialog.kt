/*
 * Builds the whole view in code inside init: a rounded dark box holding an indeterminate spinner
 * and a hidden tip line, set as the content of a clear, undimmed window. setTipsText and
 * getTipsText work only on that tip view, which init creates, so they can be called straight after
 * construction, before show.
 */
package com.seltavex.architecture.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.seltavex.architecture.R

/**
 * A small centered progress dialog with an optional tip under the spinner. [cancelable] says
 * whether back or a tap outside closes it.
 */
class LoadingDialog @JvmOverloads constructor(
    context: Context,
    cancelable: Boolean = true
) : Dialog(context) {

    private val tipsView: TextView
    private val content: LinearLayout

    init {
        // Must run before setContentView, which comes later in this block, because a window
        // feature can't be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        val density = context.resources.displayMetrics.density
        // Rounds dp to the nearest pixel. With density 2.625, 20dp gives 52.5 + 0.5 = 53 pixels.
        fun px(dp: Int) = (dp * density + 0.5f).toInt()
        content = LinearLayout(context).apply {
            id = R.id.base_loading_content
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            minimumWidth = px(100)
            minimumHeight = px(100)
            setPadding(px(20), px(20), px(20), px(20))
            background = GradientDrawable().apply {
                // Black at alpha CC (204 of 255), so the box is dark but slightly see-through.
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = px(8).toFloat()
            }
        }
        content.addView(ProgressBar(context).apply { id = R.id.base_loading_progress; isIndeterminate = true })
        tipsView = TextView(context).apply {
            id = R.id.base_loading_tips
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            gravity = Gravity.CENTER
            // Starts hidden, so the box shows only the spinner until a non-empty tip is set.
            visibility = View.GONE
        }
        content.addView(tipsView, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = px(12) })
        setContentView(content)
        // The clear window background and zero dim leave only the rounded box visible, with the
        // screen behind it unchanged.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(0f)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Shows [text] under the spinner (an empty or null text hides the tip). Returns this dialog.
     */
    fun setTipsText(text: CharSequence?): LoadingDialog {
        tipsView.text = text
        // Both null and "" hide the view. GONE also removes the space of its top margin, so the
        // spinner sits alone in the centre.
        tipsView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        return this
    }

    fun getTipsText(): CharSequence? = tipsView.text
}
