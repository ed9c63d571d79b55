/*
 * Runs an AddFriendRequest through the loading-aware request helper. Results surface on
 * resultLiveData, which the screen observes. Login state comes from delegating to the injected
 * LoginController.
 */
package com.bravarex.chat.contact

import androidx.lifecycle.MutableLiveData
import com.seltavex.architecture.mvvm.LoadingViewModel
import com.seltavex.architecture.mvvm.request
import app.contact.ContactManager
import app.contract2.ContractRepository
import app.chat.logic.MessageSender
import chat.session.LoginController
import app.chat.listener.AddFriendRequest

class AddFriendViewModel internal constructor(
    val repository: ContractRepository,
    val manager: ContactManager,
    internal val messageSender: MessageSender,
    private val delegate: LoginController
) : LoadingViewModel(), LoginController by delegate {

    /**
     * Created lazily on first access, which is when the screen registers its observer.
     */
    val resultLiveData by lazy { MutableLiveData<Unit>() }

    fun addFriend(address: String, remark: String, msgStr: String) {
        request<String>(block = AddFriendRequest(this, address, remark, msgStr))
    }

    /**
     * Returns an empty string when current holds no value.
     */
    fun currentUserAddress(): String = current.value?.address ?: ""
}
