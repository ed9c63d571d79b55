/*
 * Builds a nickname edit request; on success it publishes the name, or an empty string for null,
 * on the same editNameResult the group name edit uses.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel
import com.seltavex.architecture.mvvm.RequestDSL

internal class EditNicknameRequest(private val model: GroupViewModel, private val gid: Long, private val name: String?) : Function1<Any?, Unit> {
    override fun invoke(request: Any?) {
        val dsl = request as RequestDSL<Any?>
        dsl.onRequest { editNicknameCoroutine(model, gid, name) }
        dsl.onSuccess(SetGroupNameOrEmptyValue(model, name))
    }
}
