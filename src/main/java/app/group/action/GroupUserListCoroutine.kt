/*
 * Feeds a LiveData with a group's members from the local database, choosing either a flag-based
 * list or a keyword search, and, when refresh is set, asks the repository to reload the list from
 * the server.
 */
package app.group.action

import androidx.lifecycle.LiveDataScope
import com.bravarex.chat.core.data.model.GroupUser
import com.bravarex.chat.group.GroupViewModel
import searchutil.toSearchPattern

class GroupUserListCoroutine(private val keywords: String?, private val model: GroupViewModel, private val gid: Long, private val refresh: Boolean) :
    suspend (LiveDataScope<List<GroupUser>?>) -> Unit {

    override suspend fun invoke(data: LiveDataScope<List<GroupUser>?>) {
        // Null and empty keywords both select the unfiltered query.
        if (keywords.isNullOrEmpty()) {
            data.emitSource(model.chatDatabase.groupUserDao().getGroupUsersByFlagLive(gid))
        } else {
            data.emitSource(model.chatDatabase.groupUserDao().searchGroupUsersLive(gid, toSearchPattern(keywords), 1))
        }
        // Local data is shown first, then the member list is reloaded from the server
        if (refresh) model.repository.getGroupUserList(null, gid)
    }
}
