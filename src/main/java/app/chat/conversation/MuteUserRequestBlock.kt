/*
 * Configures a request that changes one group member's mute time through the group repository,
 * then publishes the returned member to the view model's observable groupUser.
 */
package app.chat.conversation

import app.model.MuteParams
import com.bravarex.chat.conversation.ChatViewModel
import com.bravarex.chat.core.data.bean.GroupUserTO
import com.seltavex.architecture.mvvm.RequestDSL

class MuteUserRequestBlock(
    private val model: ChatViewModel,
    private val params: MuteParams,
) : Function1<RequestDSL<GroupUserTO.Wrapper>, Unit> {
    override fun invoke(request: RequestDSL<GroupUserTO.Wrapper>) {
        val model = model
        val params = params
        request.onRequest {
            model.groupRepo.changeMuteTime(
                null,
                params.gid,
                params.muteTime,
                listOf(params.address),
            )
        }
        // Only params.address is sent, so the first returned member is taken as that user; an
        // empty members list would throw IndexOutOfBoundsException here.
        request.onSuccess {
            model.groupUser.value = it.members[0]
        }
    }
}
