/*
 * Builds a request whose work is editGroupNamesCoroutine and whose success publishes the new name
 * on editNameResult, ignoring whatever the repository returned.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel
import com.seltavex.architecture.mvvm.RequestDSL

internal class EditGroupNamesRequest(private val model: GroupViewModel, private val gid: Long, private val name: String, private val publicName: String) : Function1<Any?, Unit> {
    override fun invoke(request: Any?) {
        val dsl = request as RequestDSL<Any?>
        dsl.onRequest { editGroupNamesCoroutine(model, gid, name, publicName) }
        dsl.onSuccess(SetGroupNameValue(model, name))
    }
}
