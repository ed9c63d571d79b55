/*
 * Lays out a title bar built in code from four child views: back icon, title, right text and right
 * icon. XML attributes are applied over those built-in defaults. The right text and right icon
 * share one slot, and setRightVisible chooses which one shows, preferring the text. setRightText
 * and setRightIcon both pass through setRightVisible, so the most recent of these calls decides
 * the right side. The click listeners and visibility setters act directly on the child views.
 */
package com.bravarex.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * The screens' title bar: a back button on the left, a centered title, and an optional right
 * action (text or icon). XML attributes (app:): ctb_title, ctb_titleColor, ctb_leftIcon,
 * ctb_leftVisible, ctb_rightText, ctb_rightTextColor, ctb_rightIcon, ctb_rightVisible.
 */
class CustomTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val leftView: ImageView
    private val titleView: TextView
    private val rightTextView: TextView
    private val rightIconView: ImageView

    init {
        val density = resources.displayMetrics.density
        // Rounds dp to whole pixels. At density 2.75, 48dp gives 48 * 2.75 + 0.5 = 132.5, which
        // truncates to 132.
        fun px(dp: Int) = (dp * density + 0.5f).toInt()
        // A minimum height that the superclass constructor already read from the XML is kept; only
        // 0 is replaced by 48dp.
        if (minimumHeight == 0) minimumHeight = px(48)

        leftView = ImageView(context).apply {
            id = R.id.ctb_left
            setPadding(px(12), px(12), px(12), px(12))
            setImageResource(R.drawable.widget_ic_back)
            contentDescription = "back"
        }
        // The 12dp padding inside the 48dp square leaves a 24dp icon while the whole square still
        // takes touches.
        addView(leftView, LayoutParams(px(48), px(48), Gravity.START or Gravity.CENTER_VERTICAL))

        titleView = TextView(context).apply {
            id = R.id.ctb_title
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            setTextColor(Color.parseColor("#333649"))
            maxLines = 1
            gravity = Gravity.CENTER
        }
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER).apply {
            // The 56dp side margins keep a long centered title clear of the 48dp views on either
            // side, and maxLines 1 holds it to a single line.
            leftMargin = px(56); rightMargin = px(56)
        })

        rightTextView = TextView(context).apply {
            id = R.id.ctb_right_text
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setTextColor(Color.parseColor("#333649"))
            gravity = Gravity.CENTER
            setPadding(px(12), 0, px(12), 0)
            visibility = GONE
        }
        // MATCH_PARENT height makes the right text clickable over the full height of the bar.
        addView(rightTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))

        rightIconView = ImageView(context).apply {
            id = R.id.ctb_right_icon
            setPadding(px(12), px(12), px(12), px(12))
            visibility = GONE
        }
        addView(rightIconView, LayoutParams(px(48), px(48), Gravity.END or Gravity.CENTER_VERTICAL))

        // When the bar is built without attrs, the title stays empty, the back icon shows and both
        // right views stay GONE.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar, defStyleAttr, 0)
            titleView.text = a.getString(R.styleable.CustomTitleBar_ctb_title) ?: ""
            if (a.hasValue(R.styleable.CustomTitleBar_ctb_titleColor)) {
                titleView.setTextColor(a.getColor(R.styleable.CustomTitleBar_ctb_titleColor, Color.BLACK))
            }
            a.getDrawable(R.styleable.CustomTitleBar_ctb_leftIcon)?.let { leftView.setImageDrawable(it) }
            leftView.visibility = if (a.getBoolean(R.styleable.CustomTitleBar_ctb_leftVisible, true)) VISIBLE else GONE
            a.getString(R.styleable.CustomTitleBar_ctb_rightText)?.let { rightTextView.text = it }
            if (a.hasValue(R.styleable.CustomTitleBar_ctb_rightTextColor)) {
                rightTextView.setTextColor(a.getColor(R.styleable.CustomTitleBar_ctb_rightTextColor, Color.BLACK))
            }
            a.getDrawable(R.styleable.CustomTitleBar_ctb_rightIcon)?.let { rightIconView.setImageDrawable(it) }
            // This runs after the right text and icon are read. If ctb_rightVisible is absent, the
            // right side shows when either one was given.
            setRightVisible(a.getBoolean(R.styleable.CustomTitleBar_ctb_rightVisible, rightTextView.text.isNotEmpty() || rightIconView.drawable != null))
            a.recycle()
        }
    }

    /** The title text. */
    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun setTitle(resId: Int) {
        titleView.setText(resId)
    }

    fun getTitleView(): TextView = titleView

    fun setTitleColor(color: Int) = titleView.setTextColor(color)

    fun setOnLeftClickListener(listener: OnClickListener?) {
        leftView.setOnClickListener(listener)
    }

    /** The right action: its text or icon, whichever is set. */
    fun setOnRightClickListener(listener: OnClickListener?) {
        rightTextView.setOnClickListener(listener)
        rightIconView.setOnClickListener(listener)
    }

    fun setLeftVisible(visible: Boolean) {
        leftView.visibility = if (visible) VISIBLE else GONE
    }

    fun setLeftIcon(drawable: Drawable?) = leftView.setImageDrawable(drawable)

    fun setRightText(text: CharSequence?) {
        rightTextView.text = text
        // Empty or null text hides the whole right side, including an icon that was set.
        setRightVisible(!text.isNullOrEmpty())
    }

    fun setRightTextColor(color: Int) = rightTextView.setTextColor(color)

    fun setRightIcon(resId: Int) {
        // A resId of 0 clears the icon and hides the right side, including any right text.
        rightIconView.setImageDrawable(if (resId == 0) null else ContextCompat.getDrawable(context, resId))
        setRightVisible(resId != 0)
    }

    /** Shows the right action (its text when it has one, else its icon) or hides it. */
    fun setRightVisible(visible: Boolean) {
        // Non-empty text always wins over the icon. With neither text nor icon, the empty text
        // view is the one that becomes visible.
        val useText = rightTextView.text.isNotEmpty() || rightIconView.drawable == null
        rightTextView.visibility = if (visible && useText) VISIBLE else GONE
        rightIconView.visibility = if (visible && !useText) VISIBLE else GONE
    }

    fun isRightVisible(): Boolean = rightTextView.visibility == VISIBLE || rightIconView.visibility == VISIBLE

    /**
     * When neither right view is visible, this returns the text view.
     */
    fun getRightView(): View = if (rightIconView.visibility == VISIBLE) rightIconView else rightTextView

    companion object {
        /** A click on a view whose listener was given as a Kotlin function. */
        @JvmStatic
        fun onViewClick(listener: (View) -> Unit, view: View) = listener(view)
    }
}
