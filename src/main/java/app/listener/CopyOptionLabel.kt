/*
 * Supplies the string resource used as the copy option's label.
 */
package app.listener

import com.bravarex.chat.R

object CopyOptionLabel : () -> Int {
    override fun invoke(): Int = R.string.chat_popup_option_copy
}
