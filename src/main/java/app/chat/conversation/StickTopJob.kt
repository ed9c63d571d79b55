/*
 * Pins or unpins a chat by setting or clearing a flag bit, on the friend row for single chats or
 * on the group row for group chats.
 */
package app.chat.conversation

import com.bravarex.chat.conversation.SessionViewModel

suspend fun stickTopJob(
    channelType: Int,
    stickTop: Boolean,
    vm: SessionViewModel,
    id: String
) {
    // 0: single chat with a friend, 1: group chat; 4 is the stick-top flag
    when (channelType) {
        0 -> {
            if (stickTop) {
                vm.database.friendUserDao().addFlags(id, 4)
            } else {
                vm.database.friendUserDao().removeFlags(id, 4)
            }
        }
        // Group ids are stored as numbers, so id must parse as a Long or toLong throws
        // NumberFormatException.
        1 -> {
            if (stickTop) {
                vm.database.groupDao().addGroupFlags(id.toLong(), 4)
            } else {
                vm.database.groupDao().removeGroupFlags(id.toLong(), 4)
            }
        }
    }
}
