/*
 * Supplies the string resource used as the delete option's label.
 */
package app.listener

import com.bravarex.chat.R

object DeleteOptionLabel : () -> Int {
    override fun invoke(): Int = R.string.chat_popup_option_delete
}
