/*
 * Configures a request DSL that loads a group's public info through the model's
 * groupPubInfoCoroutine and passes a successful result to GroupInfoHandler.
 */
package app.group.action

import com.bravarex.chat.core.data.bean.GroupInfoTO
import com.bravarex.chat.group.GroupViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class GroupInfoRequest2(private val model: GroupViewModel, private val url: String, private val gid: Long) :
    (RequestDSL<GroupInfoTO>) -> Unit {
    override fun invoke(dsl: RequestDSL<GroupInfoTO>) {
        dsl.onRequest { model.groupPubInfoCoroutine(url, gid) }
        dsl.onSuccess(GroupInfoHandler(model))
    }
}
