/*
 * Revokes a member's messages in a group, removes the member, then adds the member to the group
 * blacklist. The steps run in that order, and the request stops at the first failed step after the
 * revoke, returning that step's error.
 */
package app.chat.listener

import com.bravarex.chat.contact.ContactViewModel
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.mvvm.RequestDSL

class RemoveAndBlacklistRequest(private val viewModel: ContactViewModel,
                                private val groupId: Long,
                                private val address: String) : ((RequestDSL<Unit>) -> Unit) {
    override fun invoke(dsl: RequestDSL<Unit>) {
        dsl.onRequest {
            val memberList = listOf(address)
            // The revoke result is not checked, so removal goes ahead even if revoking fails.
            viewModel.groupRepository.revokeMemberGroupMessages(
                    groupId,
                    memberList)
            val removeRet = viewModel.groupRepository.removeMembers(null, groupId,
                    memberList)
            // Blacklisting is only attempted after removal succeeds; a failed removal returns
            // removeRet's error and skips the blacklist.
            if (removeRet.isSucceed()) {
                val ret = viewModel.groupRepository.addBlacklist(null, groupId,
                        address)
                if (ret.isSucceed()) {
                    Result.Success(Unit)
                } else {
                    Result.Error(ret.error())
                }
            } else {
                Result.Error(removeRet.error())
            }
        }

        dsl.onSuccess {
            // countLiveData receives the Unit result of the request.
            viewModel.countLiveData.value = it
        }
    }

}
