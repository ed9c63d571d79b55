/*
 * Builds a blacklist removal request; on success SetMemberIdValue puts the removed member's id,
 * not the repository result, on the view model's groupName.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel
import com.seltavex.architecture.mvvm.RequestDSL

internal class RemoveFromBlacklistRequest(private val model: GroupViewModel, private val gid: Long, private val memberId: String) : Function1<Any?, Unit> {
    override fun invoke(request: Any?) {
        val dsl = request as RequestDSL<Any?>
        dsl.onRequest { removeFromBlacklistCoroutine(model, gid, memberId) }
        dsl.onSuccess(SetMemberIdValue(model, memberId))
    }
}
