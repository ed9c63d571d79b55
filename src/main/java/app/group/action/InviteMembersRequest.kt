/*
 * Configures a request DSL to invite users to a group: InviteMembersCoroutine performs the call
 * and InviteMembersSuccess publishes the result on inviteResult.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class InviteMembersRequest(private val model: GroupViewModel, private val url: String, private val gid: Long, private val users: List<String>) : (RequestDSL<Any>) -> Unit {
    override fun invoke(dsl: RequestDSL<Any>) {
        dsl.onRequest(InviteMembersCoroutine(model, url, gid, users))
        dsl.onSuccess(InviteMembersSuccess(model))
    }
}
