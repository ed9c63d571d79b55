/*
 * Shows the messages matching a search keyword inside one chat, either a group or a single
 * contact. initView reads the chat target and the first results from the arguments and subscribes
 * to the shared view model's follow-up results. initData builds the list adapter and shows the
 * first results. Each row loads the chat's display name asynchronously and uses a view tag to skip
 * rows that were recycled in the meantime. Tapping a row hands the message back as the activity
 * result, opens the chat at that message and finishes the activity.
 */
package com.bravarex.chat.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.core.data.bean.ChatTarget
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.databinding.FragmentSearchChatLogBinding
import com.bravarex.widget.divider.RecyclerViewDivider
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import utils.TimeFormatter

/**
 * 二级页面，搜索具体聊天内容的结果
 */
class SearchChatLogFragment : BizFragment() {

    /**
     * 是一个群聊/群组 还是一个单个用户
     */
    private var channelType: Int by Delegates.notNull()

    /**
     * 用户 ID 或者 群 ID
     */
    var targetId: String = ""
    /**
     * The first results, taken from the arguments and shown once by initData; later results arrive
     * through the observer in initView.
     */
    var chatLogs: List<ChatMessage>? = null

    private lateinit var mAdapter: BaseQuickAdapter<ChatMessage, BaseViewHolder>

    /**
     * Obtained from the hosting activity, so it is shared with anything else that asks that
     * activity for the same view model.
     */
    val viewModel: SearchLocalViewModel by lazy {
        requireActivity().getViewModel<SearchLocalViewModel>()
    }
    private val binding: FragmentSearchChatLogBinding by BizFragment.FragmentBindingDelegate<FragmentSearchChatLogBinding>(
        FragmentSearchChatLogBinding::class.java, this)


    override fun createView(): View {
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // A missing "chatLogs" argument gives null, which showChatLogs treats as a cleared search
        // rather than as an empty result.
        chatLogs = arguments?.getSerializable("chatLogs") as ArrayList<ChatMessage>?
        val chatTarget = arguments?.getSerializable("target") as ChatTarget
        // 1 为群聊，其他为私聊
        channelType = chatTarget.channelType
        // For group chats this id is later parsed with toLong before the group lookup.
        targetId = chatTarget.targetId

        // A result of an older keyword is dropped; a cleared search (null) empties the list.
        viewModel.tertiaryLiveData.observe(this) { result ->
            if (result == null) {
                showChatLogs(null)
            } else if (result.keywords == viewModel.keywords.value) {
                showChatLogs(result.chatLogs)
            }
        }

        // 这一页面附加的说明, 搜索 XXXX  的聊天记录
        if (channelType == 1) {
            // 搜索群聊
            lifecycleScope.launch {
                // Runs in lifecycleScope, so the lookup is cancelled with the fragment's
                // lifecycle; a missing group puts a null name into the text.
                val chatGroup = viewModel.getGroupInfo(targetId.toLong())
                val name = chatGroup?.displayName
                binding.tvScope.text = getString(R.string.chat_tips_search_log_target, name)
            }
        } else {
            // 搜索个人搜索
            lifecycleScope.launch {
                val contact = viewModel.contactManager.getUserInfo(targetId, true)
                val title =
                    getString(R.string.chat_tips_search_log_target, contact.displayName)
                binding.tvScope.text = title
            }
        }
    }


    override fun setEvent() {

    }

    override fun initData() {
        // 结果列表
        binding.rvResultLogs.layoutManager = LinearLayoutManager(requireContext())
        binding.rvResultLogs.addItemDecoration(
            RecyclerViewDivider(
                requireContext(),
                ContextCompat.getColor(requireContext(), R.color.biz_color_divider), 0.5f,
                1
            )
        )
        // Starts with no data; rows arrive only through showChatLogs.
        mAdapter = object :
            BaseQuickAdapter<ChatMessage, BaseViewHolder>(R.layout.item_local_search_result_scoped,
                null) {
            override fun convert(holder: BaseViewHolder, item: ChatMessage) {
                holder.setText(R.id.desc, item.matchSnippet)
                // 搜索消息和联系人信息时，使用时间做提醒
                holder.setVisible(R.id.time, true)
                holder.setText(R.id.time,
                    TimeFormatter.format(requireContext(), item.datetime))

                val avatar = holder.getView<View>(R.id.title)
                // Records which message this recycled view now shows; the coroutines below compare
                // it after their suspending lookup.
                avatar.setTag(item.msgId)
                // 做个延迟加载
                if (channelType == 1) {
                    lifecycleScope.launch {
                        val chatGroup = viewModel.getGroupInfo(targetId.toLong())
                        // 视图已被复用到其他消息时不再更新
                        if (avatar.tag == item.msgId) {
                            holder.setText(R.id.title, chatGroup?.displayName)
                        }
                    }
                } else {
                    lifecycleScope.launch {
                        val contact = viewModel.contactManager.getUserInfo(targetId, true)
                        // 视图已被复用到其他消息时不再更新
                        if (avatar.tag == item.msgId) {
                            holder.setText(R.id.title, contact.displayName)
                        }
                    }
                }
            }
        }
        // The chat name passed on is read from the tapped row's title view, so it holds whatever
        // text that view has when tapped, possibly before its lookup has finished.
        mAdapter.setOnItemClickListener { _, view, position ->
            val chatLog = mAdapter.data[position]
            val result = Bundle()
            result.putString(SearchFragment.RESULT_KEYWORD, chatLog.matchSnippet)
            result.putSerializable(SearchFragment.RESULT_TARGET, chatLog)

            val activity = requireActivity()
            // Sets the result before finish, so the caller receives the keyword and the chosen
            // message when this activity closes.
            activity.setResult(SearchFragment.RESULT_CODE,
                Intent().apply { putExtras(result) })
            // The chat opens at the chosen message, as a single-hit row of the search opens it.
            ARouter.getInstance().build("/main/chat")
                .withInt("channelType", channelType)
                .withString("name", view.findViewById<TextView>(R.id.title).text.toString())
                .withString("address", targetId)
                .withString("fromMsgId", chatLog.msgId).navigation()
            // Closes the hosting activity once the chat page has been launched.
            activity.finish()
        }
        binding.rvResultLogs.adapter = mAdapter

        showChatLogs(chatLogs)
    }

    /**
     * Has three states: null keeps the results area visible with an empty list, for a cleared
     * search; an empty list hides the results and shows the empty view; anything else fills the
     * list.
     */
    fun showChatLogs(chatLogs: List<ChatMessage>?) {
        if (chatLogs == null) {
            binding.llResult.setVisibility(View.VISIBLE)
            binding.llEmpty.root.setVisibility(View.GONE)
            mAdapter.setList(null)
        } else if (chatLogs.isEmpty()) {
            binding.llResult.setVisibility(View.GONE)
            binding.llEmpty.root.setVisibility(View.VISIBLE)
            mAdapter.setList(null)
        } else {
            binding.llResult.setVisibility(View.VISIBLE)
            binding.llEmpty.root.setVisibility(View.GONE)
            mAdapter.setList(chatLogs)
        }
    }

    companion object
}
