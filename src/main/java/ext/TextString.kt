package ext

import android.widget.TextView

/** The field's text without surrounding spaces; empty when there is none. */
fun TextView.textString(): String = text?.toString()?.trim() ?: ""
