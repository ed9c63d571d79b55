/*
 * Supplies the string resource used as the revoke option's label.
 */
package app.listener

import com.bravarex.chat.R

object RevokeOptionLabel : () -> Int {
    override fun invoke(): Int = R.string.chat_popup_option_revoke
}
