package com.bravarex.chat.conversation

import android.content.res.ColorStateList
import android.text.format.DateUtils
import android.view.MotionEvent
import android.view.View
import androidx.camera.core.impl.utils.futures.a_2
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.SessionMenuPopup
import bus.ChatEventSource
import bus.LiveDataBus
import chat.session.LoginController
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.biz.widget.ChatAvatarView
import com.bravarex.chat.core.data.model.RecentContactMsg
import com.bravarex.chat.core.data.model.messageContent
import com.bravarex.chat.databinding.FragmentPersonMessageBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seltavex.architecture.ext.load
import org.koin.core.context.KoinContextHandler

/**
 * The recent sessions, stuck-on-top first then newest first, each with its name, the last message
 * (or the draft), the time and the unread count (a dot instead when no-disturb is on). A click
 * opens the chat. The unread total (no-disturb sessions left out) goes to the chats tab's badge.
 */
class SessionListFragment : BizFragment() {

    val binding by FragmentBindingDelegate(FragmentPersonMessageBinding::class.java, this)

    lateinit var viewModel: SessionViewModel

    val mAdapter = SessionAdapter()

    /** The long-press menu of a session (stick top, no-disturb, delete). */
    val sessionMenu: SessionMenuPopup by lazy { SessionMenuPopup(requireContext(), viewModel) }

    /** Where the list was last touched (screen coordinates): the session menu opens there. */
    var touchX = 0
    var touchY = 0

    /** The tint of a pressed row while its menu is open. */
    val itemTint: ColorStateList by lazy {
        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.chat_session_pressed))
    }

    override fun getRootView(): View = binding.root

    override fun initView(view: View, savedInstanceState: android.os.Bundle?) {
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SessionViewModel(KoinContextHandler.get().get<LoginController>()) as T
        }).get(SessionViewModel::class.java)
        binding.rvMessage.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMessage.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position -> openChat(mAdapter.data[position]) }
        mAdapter.setOnItemLongClickListener(a_2(this)) // the session menu
        binding.rvMessage.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                touchX = event.rawX.toInt()
                touchY = event.rawY.toInt()
            }
            false
        }
    }

    /** The chats listed: [ALL], or only those of one channel type (0 private, 1 group). */
    val channelType: Int get() = arguments?.getInt(KEY_CHANNEL_TYPE, ALL) ?: ALL

    override fun initData() {
        viewModel.recentMessages.observe(viewLifecycleOwner) { list ->
            mAdapter.setList(list.filter { channelType == ALL || it.channelType == channelType })
            // the badge of the chats tab: unread messages of the sessions that may disturb
            if (channelType == ALL) {
                LiveDataBus.get(ChatEventSource::class.java).unreadEvents.setValue(
                    list.filter { !it.noDisturb }.sumOf { it.unread })
            }
        }
    }

    /** A sender's name in a session row: names over [NAME_MAX] characters end in an ellipsis. */
    fun formatName(name: String): String =
        if (name.length > NAME_MAX) name.take(NAME_MAX) + "\u2026" else name

    private fun openChat(item: RecentContactMsg) {
        ARouter.getInstance().build("/main/chat")
            .withInt("channelType", item.channelType)
            .withString("address", item.id)
            .withString("name", item.displayName)
            .navigation(requireContext())
    }

    companion object {
        const val KEY_CHANNEL_TYPE = "channelType"
        const val ALL = -1
        const val NAME_MAX = 10

        @JvmStatic
        fun newInstance(channelType: Int) = SessionListFragment().apply {
            arguments = android.os.Bundle().apply { putInt(KEY_CHANNEL_TYPE, channelType) }
        }
    }

    class SessionAdapter : BaseQuickAdapter<RecentContactMsg, BaseViewHolder>(R.layout.item_person_message) {

        override fun convert(holder: BaseViewHolder, item: RecentContactMsg) {
            holder.setText(R.id.tv_name, item.displayName)
            holder.getView<ChatAvatarView>(R.id.iv_avatar).load(
                item.avatar.ifEmpty { null },
                if (item.channelType == 1) R.drawable.chat_avatar_group else R.drawable.chat_avatar_person
            )
            val draft = item.draft
            holder.setText(
                R.id.tv_message,
                if (draft != null) context.getString(R.string.chat_session_draft, draft.text) else messageContent(context, item.recentLog.msgType, item.recentLog.msg)
            )
            holder.setText(R.id.tv_ait, R.string.chat_session_at_me)
            holder.setGone(R.id.tv_ait, !item.beAt)
            holder.setText(R.id.tv_time, DateUtils.getRelativeTimeSpanString(item.recentLog.datetime))
            holder.setText(R.id.tv_msg_num, item.unreadNum())
            holder.setGone(R.id.tv_msg_num, item.unread == 0 || item.noDisturb)
            holder.setGone(R.id.msg_dot, item.unread == 0 || !item.noDisturb)
            holder.setGone(R.id.iv_disturb, !item.noDisturb)
            holder.itemView.isSelected = item.stickTop
        }
    }
}
