package app.group.action

import com.bravarex.chat.group.GroupViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class RequestUrlGroupBlock(
    private val viewModel: GroupViewModel,
    private val url: String,
    private val gid: Long
) : (RequestDSL<Any>) -> Unit {

    /**
     * Runs exitGroupCoroutine for this url and gid, then SetLiveValue on success.
     */
    override fun invoke(dsl: RequestDSL<Any>) {
        dsl.onRequest { exitGroupCoroutine(viewModel, url, gid) }
        dsl.onSuccess(SetLiveValue(viewModel))
    }
}
