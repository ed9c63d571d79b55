/*
 * Changes the mute time of one member, identified by address, in the given group. When the request
 * succeeds, the returned GroupUserTO.Wrapper is published to selectedLiveData.
 */
package app.chat.listener

import com.bravarex.chat.contact.ContactViewModel
import com.bravarex.chat.core.data.bean.GroupUserTO
import com.seltavex.architecture.mvvm.RequestDSL

class MuteUserRequest(private val viewModel: ContactViewModel,
private val groupId: Long,
                      private val muteTime: Long,
                      private val address: String) : ((RequestDSL<GroupUserTO.Wrapper>) -> Unit) {
    override fun invoke(dsl: RequestDSL<GroupUserTO.Wrapper>) {
        dsl.onRequest {
            // The address is wrapped in a one-element list, so only that member's mute time
            // changes.
            viewModel.groupRepository.changeMuteTime(
                    null,
                    groupId,
                    muteTime,
                    listOf(address))
        }

        dsl.onSuccess {
            viewModel.selectedLiveData.value = it
        }
    }

}
