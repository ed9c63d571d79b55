package com.bravarex.chat.biz.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet

/**
 * A HighlightTextView for full-text-search snippets: [setSnippet] shows a snippet whose matches
 * are wrapped in [startMark] / [endMark] (as SQLite's snippet() writes them) with the marks
 * removed and the matches highlighted.
 */
class FtsHighlightTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : HighlightTextView(context, attrs, defStyleAttr) {

    var startMark: String = "<\u200B>"
    var endMark: String = "</\u200B>"

    /** A snippet set as text (as the result rows set it) is shown through [setSnippet]. */
    override fun setText(text: CharSequence?, type: BufferType?) {
        // startMark is still null while TextView's constructor sets the first text
        @Suppress("SENSELESS_COMPARISON")
        if (startMark != null && text != null && text.contains(startMark)) setSnippet(text) else super.setText(text, type)
    }

    fun setSnippet(snippet: CharSequence?) {
        val source = snippet?.toString() ?: ""
        val out = SpannableStringBuilder()
        var i = 0
        while (i < source.length) {
            val s = source.indexOf(startMark, i)
            if (s < 0) {
                out.append(source, i, source.length)
                break
            }
            out.append(source, i, s)
            val e = source.indexOf(endMark, s + startMark.length)
            val end = if (e < 0) source.length else e
            val begin = out.length
            out.append(source, s + startMark.length, end)
            out.setSpan(ForegroundColorSpan(highlightTextColor), begin, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            i = if (e < 0) source.length else e + endMark.length
        }
        text = out
    }
}
