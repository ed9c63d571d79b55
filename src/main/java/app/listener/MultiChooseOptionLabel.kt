package app.listener

import com.bravarex.chat.R

/**
 * Supplies the string resource id for the multiple-choice menu entry.
 */
object MultiChooseOptionLabel : () -> Int {
    override fun invoke(): Int = R.string.chat_popup_option_multiple_choose
}
