/*
 * Writes a "name:content" message preview for a session-list row after looking up the sender
 * through the Koin-resolved ContactManager. The row's tag must already equal item.id, because only
 * then is the text written.
 */
package app.chat.conversation

import app.contact.ContactManager
import org.koin.core.context.KoinContextHandler

import android.widget.TextView
import com.bravarex.chat.conversation.SessionListFragment
import com.bravarex.chat.core.data.model.RecentContactMsg

class SessionDisturbTextLoader(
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
            // The display name passes through fragment.formatName first, so any formatting it
            // applies shows up before the colon.
            tvMessage.text = "${displayName}:${item.content}"
        }
    }
}
