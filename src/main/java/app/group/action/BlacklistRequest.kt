/*
 * Configures a RequestDSL so its request block loads the blacklist for gid and its success step
 * goes to BlacklistResultHandler.
 */
package app.group.action

import com.bravarex.chat.core.data.bean.GroupBlacklistWrapper
import com.bravarex.chat.group.GroupViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class BlacklistRequest(
    private val viewModel: GroupViewModel,
    private val gid: Long
) : (RequestDSL<GroupBlacklistWrapper>) -> Unit {

    override fun invoke(dsl: RequestDSL<GroupBlacklistWrapper>) {
        dsl.onRequest {
            viewModel.blacklistCoroutine(gid)
        }
        // The handler writes into the same viewModel this request reads from.
        dsl.onSuccess(BlacklistResultHandler(viewModel))
    }
}
