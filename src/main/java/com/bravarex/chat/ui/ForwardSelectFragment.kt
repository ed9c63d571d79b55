package com.bravarex.chat.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.chat.logic.MessageSender
import app.contact.ContactManager
import app.listeners.ObserverAdapter
import app.listeners.ObserverDispatcher
import app.net.connection.ConfirmCallbackHub
import app.ui.callbacks.MultiActionListener
import chat.session.LoginController
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.bravarex.chat.core.data.bean.Contact
import com.bravarex.chat.core.data.bean.PreSendParams
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.po.GroupInfo
import com.bravarex.chat.vm.ContactSelectViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import router.RouterProvider

/**
 * 转发选择联系人页面: picks the friend or group that [messages] (or the one message to send,
 * [preSendParams]) go to. A group is offered only when its server is connected, and only when
 * the user may send in it; the messages then go out and the chosen chat opens.
 */
class ForwardSelectFragment : ContactSelectFragment() {

    /** One message to send, made elsewhere (e.g. shared from another app). */
    @JvmField
    @Autowired(name = "preSend")
    var preSendParams: PreSendParams? = null

    /** The messages to forward, when [preSendParams] is null. */
    @JvmField
    @Autowired
    var messages: ArrayList<ChatMessage>? = null

    /** The chat servers' connections, to tell whether a group can be reached. */
    val connectionManager by inject<ConfirmCallbackHub>()

    /** The rows shown, each with its contact. */
    val contactItems get() = contacts

    /**
     * Scoped to the activity, so the screens of one contact pick share it.
     */
    override val viewModel: ForwardSelectViewModel by lazy { requireActivity().getViewModel<ForwardSelectViewModel>() }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        RouterProvider.getInstance().inject(this)
    }

    override fun initData() {
        super.initData()
        // the checked contact (null: a group the user may not send in) sends the messages
        viewModel.statusLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this))
        // once sent, the chat with the contact opens
        viewModel.memberLiveData.observe(viewLifecycleOwner, ObserverAdapter(this))
    }

    override fun setEvent() {
        mAdapter.setOnItemClickListener(MultiActionListener(this))
    }

    /**
     * The contacts come from recent sessions, friends and groups; a picked group is checked
     * before anything is sent to it.
     */
    class ForwardSelectViewModel internal constructor(
        delegate: LoginController,
        val contactManager: ContactManager,
        internal val messageSender: MessageSender,
    ) : ContactSelectViewModel(delegate) {

        /** The contact that passed the check, or null when the user may not send to it. */
        val statusLiveData = MutableLiveData<Contact?>()

        /** The contact the messages were sent to. */
        val memberLiveData = MutableLiveData<Contact?>()

        /** The current user, who sends the messages. */
        val userDelegate: ForwardSelectViewModel get() = this

        fun getAddress(): String = currentUserAddress()

        fun currentUserAddress(): String = current.value?.address ?: ""

        /**
         * Whether the current user may send in [group]: a member not muted, in a group not muted
         * for all (owners and admins may always send).
         */
        suspend fun checkGroup(group: GroupInfo): Boolean {
            val me = contactManager.getGroupUserInfoFast(group.id, currentUserAddress())
            if (me.role > 0) return true
            return me.muteTime <= System.currentTimeMillis() && group.muteType == 0
        }
    }
}
