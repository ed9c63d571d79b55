/*
 * Builds the request that removes the listed user ids from group gid at url by running
 * removeGroupMembersCoroutine, which also revokes their group messages beforehand.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel
import com.seltavex.architecture.mvvm.RequestDSL

internal class RemoveGroupMembersRequest(private val model: GroupViewModel, private val gid: Long, private val users: List<String>, private val url: String) : Function1<Any?, Unit> {
    override fun invoke(request: Any?) {
        val dsl = request as RequestDSL<Any?>
        dsl.onRequest { removeGroupMembersCoroutine(model, gid, users, url) }
        // On success the removeMembers result reaches transferResult through
        // SetRemovedMembersValue.
        dsl.onSuccess(SetRemovedMembersValue(model))
    }
}
