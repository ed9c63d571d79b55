/*
 * Shows the cancel-top label when the session is stuck on top, and the stick-top label otherwise.
 */
package app.listener

import com.bravarex.chat.R

internal class StickTopLabel(private val stickTop: Boolean) : () -> Int {
    override fun invoke(): Int = when {
        stickTop -> R.string.chat_top_cancel
        else -> R.string.chat_top_operate
    }
}
