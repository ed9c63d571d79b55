/*
 * Supplies a liveData builder with the muted members of one group, read live from the database.
 */
package com.bravarex.chat.group

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.map
import com.bravarex.chat.core.data.model.GroupUser

class MuteGroupUserListBlock(private val model: GroupViewModel, private val gid: Long) {

    // Emits the group members whose mute has not yet expired
    suspend fun LiveDataScope<List<GroupUser>>.emitMutedUsers() {
        // The clock is read again for every database emission, so members whose mute has lapsed
        // since the query drop out.
        val source = model.chatDatabase.groupUserDao.getGroupUsersMutedAfterLive(gid, System.currentTimeMillis(), 1)
            .map { list -> list.orEmpty().filter { it.muteTime > System.currentTimeMillis() } }
        emitSource(source)
    }
}
