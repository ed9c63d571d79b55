/*
 * Sets or clears a do-not-disturb flag in the local database, on a friend record or a group record
 * depending on the channel type.
 */
package app.chat.conversation

import com.bravarex.chat.conversation.SessionViewModel

class ChangeNoDisturbContinuation(
    private val channelType: Int,
    private val noDisturb: Boolean,
    private val model: SessionViewModel,
    private val id: String,
) {
    // 8 is the no-disturb flag bit; channel type 0 is a private chat, 1 a group
    suspend fun invokeSuspend() {
        // Channel types other than 0 and 1 match neither branch, so nothing is written.
        if (channelType == 0) {
            if (noDisturb) {
                model.database.friendUserDao().addFlags(id, 8)
            } else {
                model.database.friendUserDao().removeFlags(id, 8)
            }
        } else if (channelType == 1) {
            if (noDisturb) {
                // Group ids arrive as strings but the group DAO takes a Long, so a non-numeric id
                // makes toLong throw NumberFormatException.
                model.database.groupDao().addGroupFlags(id.toLong(), 8)
            } else {
                model.database.groupDao().removeGroupFlags(id.toLong(), 8)
            }
        }
    }
}
