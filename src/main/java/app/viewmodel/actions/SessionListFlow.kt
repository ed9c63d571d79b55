package app.viewmodel.actions

import androidx.lifecycle.LiveDataScope
import com.bravarex.chat.core.data.bean.Contact
import com.bravarex.chat.vm.ContactSelectViewModel
import app.storage.DatabaseHolder
import com.bravarex.chat.core.data.dao.RecentSessionDao
import com.bravarex.chat.core.data.po.FriendUser
import com.bravarex.chat.core.data.po.GroupInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SessionListFlow(private val viewModel: ContactSelectViewModel) : suspend (LiveDataScope<List<Contact>>) -> Unit {

    // sourceType bit 1 selects friends, bit 2 selects groups
    override suspend fun invoke(scope: LiveDataScope<List<Contact>>) {
        // With neither bit set the emitted list is empty.
        val list = arrayListOf<Contact>()
        if (viewModel.sourceType and 1 != 0)
            list.addAll(viewModel.chatDatabase.recentSessionDao().getRecentFriendList())
        if (viewModel.sourceType and 2 != 0)
            list.addAll(viewModel.chatDatabase.recentSessionDao().getRecentGroupList())
        // Friends and groups are sorted together, so selectedStore alone decides their combined
        // order.
        val selectItems = list.sortedWith(viewModel.selectedStore)
        scope.emit(selectItems)
    }
}

/** The ids of the recent sessions of [channelType], newest first. */
private suspend fun recentSessionIds(channelType: Int): List<String> = withContext(Dispatchers.IO) {
    DatabaseHolder.getDatabase()
        .query("SELECT id FROM recent_session WHERE channelType = ? ORDER BY msg_datetime DESC", arrayOf<Any>(channelType))
        .use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
}

/** The users of the recent private chats that are in the contacts table. */
private suspend fun RecentSessionDao.getRecentFriendList(): List<FriendUser> {
    val users = DatabaseHolder.getDatabase().friendUserDao()
    return recentSessionIds(0).mapNotNull { users.getFriendUser(it) }
}

/** The groups of the recent group chats that are in the groups table. */
private suspend fun RecentSessionDao.getRecentGroupList(): List<GroupInfo> {
    val groups = DatabaseHolder.getDatabase().groupDao()
    return recentSessionIds(1).mapNotNull { id -> id.toLongOrNull()?.let { groups.getGroup(it) } }
}
