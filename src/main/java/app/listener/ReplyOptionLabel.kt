package app.listener

import com.bravarex.chat.R

/**
 * Supplies the string resource id for the reply menu entry.
 */
object ReplyOptionLabel : () -> Int {
    override fun invoke(): Int = R.string.chat_popup_option_reply
}
