/*
 * Shows the cancel label when do-not-disturb is on, and the enable label otherwise.
 */
package app.listener

import com.bravarex.chat.R

internal class NoDisturbLabel(private val noDisturb: Boolean) : () -> Int {
    override fun invoke(): Int = when {
        noDisturb -> R.string.chat_disturb_cancel
        else -> R.string.chat_disturb_operate
    }
}
