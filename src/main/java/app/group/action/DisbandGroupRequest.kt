/*
 * Configures a request DSL to disband group gid via DisbandGroupCoroutine, then hands the success
 * value to DisbandGroupSuccess, which publishes it on removeResult.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class DisbandGroupRequest(private val model: GroupViewModel, private val url: String?, private val gid: Long) : (RequestDSL<Any>) -> Unit {
    override fun invoke(dsl: RequestDSL<Any>) {
        dsl.onRequest(DisbandGroupCoroutine(model, url, gid))
        dsl.onSuccess(DisbandGroupSuccess(model))
    }
}
