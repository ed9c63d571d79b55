package app.listener

import com.bravarex.chat.R

/**
 * Supplies the string resource id for the mute menu entry.
 */
object MuteOptionLabel : () -> Int {
    override fun invoke(): Int = R.string.chat_popup_option_mute
}
