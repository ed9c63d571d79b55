/*
 * Always returns the same string resource as the delete-message menu label.
 */
package app.listener

import com.bravarex.chat.R

internal object DeleteMessageLabel : () -> Int {
    override fun invoke(): Int = R.string.chat_message_delete
}
