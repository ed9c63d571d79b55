/*
 * Adds one address as a friend with the given remark and, only if that succeeds, sends a text
 * greeting built from msgStr. The value of the request is the result of adding the friend, not the
 * result of sending the greeting. When the request succeeds, resultLiveData is set.
 */
package app.chat.listener

import com.bravarex.chat.contact.AddFriendViewModel
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.po.MessageContent
import com.seltavex.architecture.mvvm.RequestDSL
import jalvatra.biz.Biz

class AddFriendRequest(private val viewModel: AddFriendViewModel,
                       private val address: String,
                       private val remark: String,
                       private val msgStr: String) : ((RequestDSL<String>) -> Unit) {
    override fun invoke(dsl: RequestDSL<String>) {
        dsl.onRequest {
            val accounts = listOf(address)
            // The address is wrapped as the only account, and an empty list is passed as the
            // second argument.
            val addFriendRes = viewModel.repository.addFriends(accounts, emptyList(), remark)
            if (addFriendRes.isSucceed()) {
                val emoji = MessageContent.text(msgStr)
                val message = ChatMessage.create(
                    viewModel.currentUserAddress(),
                    address,
                    0, Biz.MsgType.Text.number, emoji, null)
                // Send the greeting through the new friend's first server, if any
                viewModel.manager.getUserInfo(address).serverList.firstOrNull()?.let {
                    viewModel.messageSender.send(it.address, message)
                }
            }
            // The add result is returned whether or not a server was found for the greeting.
            addFriendRes
        }

        dsl.onSuccess {
            // Only Unit is posted, so observers learn that the add finished but get no friend
            // data.
            viewModel.resultLiveData.value = Unit
        }
    }

}
