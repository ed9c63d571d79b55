/*
 * Builds a join request: JoinGroupCoroutine does the work with the url, group id and inviter id,
 * and JoinGroupSuccess handles a successful result on the view model.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel
import com.seltavex.architecture.mvvm.RequestDSL

internal class JoinGroupRequest(private val model: GroupViewModel, private val url: String, private val gid: Long, private val inviterId: String) : Function1<Any?, Unit> {
    override fun invoke(request: Any?) {
        val dsl = request as RequestDSL<Any>
        dsl.onRequest(JoinGroupCoroutine(this.model, this.url, this.gid, this.inviterId))
        dsl.onSuccess(JoinGroupSuccess(this.model))
    }
}
