/*
 * Looks up one group member, then either posts a cannot-mute tip or emits MuteParams carrying the
 * member's current mute time and display name.
 */
package app.chat.conversation

import app.model.MuteParams
import com.bravarex.chat.R
import com.bravarex.chat.conversation.ChatViewModel

class RequestMuteContinuation(
    private val model: ChatViewModel,
    private val gid: Long,
    private val address: String,
) {
    suspend fun invokeSuspend(): Any {
        val model = model
        val gid = gid
        val address = address
        val it = model.contactManager.getGroupUserInfoFast(gid.toString(), address)
        // Any role above zero is refused: the tip's string id goes to selectedIndex and
        // contactState stays unchanged.
        if (it.role > 0) {
            model.selectedIndex.value = R.string.chat_tips_can_not_mute
            return Unit
        }
        model.contactState.value = MuteParams(gid, address, it.muteTime, it.displayName)
        return Unit
    }
}
