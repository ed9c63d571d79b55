/*
 * Writes a session-list preview that includes the unread count, after resolving the last sender
 * through the Koin-resolved ContactManager. The TextView's tag must be set to item.id beforehand,
 * because the text is written only while they match.
 */
package app.chat.conversation

import app.contact.ContactManager
import org.koin.core.context.KoinContextHandler

import android.widget.TextView
import com.bravarex.chat.R
import com.bravarex.chat.conversation.SessionListFragment
import com.bravarex.chat.core.data.model.RecentContactMsg

class SessionDisturbUnreadTextLoader(
    private val fragment: SessionListFragment,
    private val item: RecentContactMsg,
    private val tvMessage: TextView,
) {

    suspend fun load() {
        val groupUser =
            KoinContextHandler.get().get<ContactManager>().getGroupUserInfoFast(item.id, item.recentLog.from)
        // The view may have been recycled for another item while loading
        if (tvMessage.tag == item.id) {
            val displayName = fragment.formatName(groupUser.displayName)
            // The unread count and the "name:content" text fill the format arguments of
            // chat_tips_unread_num, so their order and wording come from that resource.
            tvMessage.text = fragment.getString(R.string.chat_tips_unread_num, item.unreadNum(), "${displayName}:${item.content}")
        }
    }
}
