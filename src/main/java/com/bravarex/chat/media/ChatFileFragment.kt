/*
 * Shows a chat's file messages as a vertical list and lets the user refresh, load older pages,
 * search and pick files. The ChatFileViewModel comes from the host activity, so other fragments
 * that fetch it from the same activity share its select mode, message list and paging times.
 * initView reads target and channelType from the arguments and builds the adapter, initData asks
 * for the first page and hooks live data to observers, and setEvent wires search and
 * pull-to-refresh. Each row reads viewModel.selectMode only when it is bound, so a mode change
 * shows only after rows are rebound.
 */
package com.bravarex.chat.media

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import chat.listeners.ChatFileObserver
import chat.listeners.FileSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.databinding.FragmentChatFileBinding
import com.bravarex.chat.vm.ChatFileViewModel
import com.bravarex.chat.widget.ChatRelativeLayout
import com.seltavex.architecture.util.FileUtils
import app.chat.codec.FileSizeFormatter
import chat.holder.CheckBoxClickListener
import app.net.connection.ObserverDispatcher
import app.click2.MultiClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.click.RouteClickListener

class ChatFileFragment : BizFragment() {

    val binding: FragmentChatFileBinding by FragmentBindingDelegate(FragmentChatFileBinding::class.java, this)

    val viewModel: ChatFileViewModel by lazy { requireActivity().getViewModel<ChatFileViewModel>() }

    private var target: String = ""
    /**
     * Readable outside but written only in initView; it is 0 when the argument is missing.
     */
    var channelType = 0
        private set

    /** The chat whose files are listed. */
    val targetId: String get() = target

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: BaseQuickAdapter<ChatMessage, BaseViewHolder>

    override fun getRootView(): View = binding.root

    override fun initData() {
        // Long.MAX_VALUE as the time bound asks for the newest page. This call reads target and
        // channelType, so it depends on initView having filled them first.
        viewModel.getChatFile(target, channelType, Long.MAX_VALUE)

        viewModel.fileResult.observe(viewLifecycleOwner, ChatFileObserver(this, 0))

        viewModel.selectModeLive.observe(viewLifecycleOwner, ObserverDispatcher(this))
        viewModel.messageList.observe(viewLifecycleOwner, ChatFileObserver(this, 1))
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        target = arguments?.getString("target") ?: ""
        channelType = arguments?.getInt("channelType", 0) ?: 0

        binding.chatFileList.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = object : BaseQuickAdapter<ChatMessage, BaseViewHolder>(R.layout.item_chat_file) {
            override fun convert(holder: BaseViewHolder, item: ChatMessage) {
                // Only these exact extension strings get a specific icon; every other extension
                // gets the generic one.
                when (FileUtils.getExtension(item.msg.fileName)) {
                    "doc", "docx" -> holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_file_doc)
                    "xls", "xlsx" -> holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_file_xls)
                    "pdf" -> holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_file_pdf)
                    "mp3", "ogg", "wma", "wav" -> holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_file_music)
                    "mp4", "rmvb", "f4v", "avi", "mkv", "flv", "mov", "mpg" -> holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_file_video)
                    else -> holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_file_other)
                }
                holder.setText(R.id.tv_file_name, item.msg.fileName)
                // The checkbox is visible only in select mode.
                holder.setGone(R.id.cb_select, !viewModel.selectMode)
                holder.setText(R.id.tv_file_date, FileSizeFormatter.formatDate(item.datetime))
                holder.setText(R.id.tv_file_size, FileSizeFormatter.formatSize(item.msg.size))
                val selectView = holder.getView<CheckBox>(R.id.cb_select)
                selectView.tag = item
                // A recycled row still holds the previous item's listener, so it is removed before
                // setting isChecked; otherwise restoring this item's state would report a change
                // for the old item.
                selectView.setOnCheckedChangeListener(null)
                selectView.isChecked = item.isSelected
                selectView.setOnCheckedChangeListener(FileSelectListener(item, this@ChatFileFragment))
                holder.setText(R.id.tv_uploader, item.sender?.displayName)
                // In select mode a tap anywhere on the row goes to the row's checkbox through
                // CheckBoxClickListener; otherwise MultiClickListener gets the message.
                if (viewModel.selectMode) {
                    val view = holder.getView<ChatRelativeLayout>(R.id.cl_container)
                    view.setOnClickListener(CheckBoxClickListener(selectView, 1))
                    view.setSelectable(true)
                } else {
                    val view = holder.getView<ChatRelativeLayout>(R.id.cl_container)
                    view.setOnClickListener(MultiClickListener(this@ChatFileFragment, item))
                    view.setSelectable(false)
                }
            }
        }
        binding.chatFileList.adapter = mAdapter
        // The empty layout shows whenever the adapter's data list is empty.
        mAdapter.setEmptyView(R.layout.layout_chat_file_empty)
    }

    override fun setEvent() {
        binding.llSearch.setOnClickListener(RouteClickListener(this))
        binding.swipeLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Loading more passes viewModel.earliestDatetime where a refresh passes
                // Long.MAX_VALUE.
                viewModel.getChatFile(target, channelType, viewModel.earliestDatetime)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.getChatFile(target, channelType, Long.MAX_VALUE)
            }
        })
    }

    companion object

}
