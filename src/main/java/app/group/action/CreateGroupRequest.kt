/*
 * Configures a request DSL for group creation: the request step runs CreateGroupCoroutine, and on
 * success GroupInfoSuccess stores the returned group info in the model.
 */
package app.group.action

import com.bravarex.chat.core.data.bean.GroupInfoTO
import com.bravarex.chat.group.GroupViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class CreateGroupRequest(private val model: GroupViewModel, private val url: String?, private val name: String, private val users: List<String>) : (RequestDSL<GroupInfoTO>) -> Unit {
    override fun invoke(dsl: RequestDSL<GroupInfoTO>) {
        dsl.onRequest(CreateGroupCoroutine(model, url, name, users))
        dsl.onSuccess(GroupInfoSuccess(model))
    }
}
