/*
 * Looks up the last sender through the Koin-resolved ContactManager and writes a "name:content"
 * preview into a session-list row. The caller must set the TextView's tag to item.id before load
 * runs, because the write depends on that tag.
 */
package app.chat.conversation

import app.contact.ContactManager
import org.koin.core.context.KoinContextHandler

import android.widget.TextView
import com.bravarex.chat.conversation.SessionListFragment
import com.bravarex.chat.core.data.model.RecentContactMsg

class SessionDisturbPlainTextLoader(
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
            // For example, display name "Ann" and content "hi" give "Ann:hi", with no space after
            // the colon.
            tvMessage.text = "${displayName}:${item.content}"
        }
    }
}
