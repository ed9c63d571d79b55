/*
 * Streams a group's users from the local database into a LiveData scope, then requests the list
 * from the repository.
 */
package app.redpacket

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import com.bravarex.chat.redpacket.ui.RedPacketViewModel

suspend fun RedPacketViewModel.fetchGroupUsers(scope: LiveDataScope<Any?>, gid: Long) {
        scope.emitSource(
                database
                        .groupUserDao()
                        .getGroupUsersByFlagLive(gid) as LiveData<Any?>
        )
        // Called after emitSource, so observers already receive the database rows while this
        // request runs.
        groupRepo.getGroupUserList(null, gid)
    }
