/*
 * Shows a chat's images and videos in a four-column grid split into sections with full-width
 * headers, and lets the user refresh, page and select items. It shares the activity-scoped
 * ChatFileViewModel in the same way as the file list: initView reads the arguments and builds the
 * grid, initData requests the first page and hooks live data to observers, and setEvent wires
 * pull-to-refresh. Cell size is fixed once from the window width when the view is set up. Each
 * cell reads viewModel.selectMode only at bind time and shows a duration overlay only for video
 * messages.
 */
package com.bravarex.chat.media

import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import chat.listeners.ChatMediaObserver
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.po.getDisplayUrl
import com.bravarex.chat.databinding.FragmentChatMediaBinding
import com.bravarex.chat.vm.ChatFileViewModel
import com.bravarex.chat.widget.ChatRelativeLayout
import com.seltavex.architecture.ext.getDp
import com.seltavex.architecture.ext.getWindowManager
import com.seltavex.architecture.ext.load
import chat.holder.CheckBoxClickListener
import chat.holder.CheckChangeListener
import app.net.connection.ObserverDispatcher
import app.viewmodel.actions.ChatMediaEntity
import app.click2.MultiClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import jalvatra.biz.Biz

class ChatMediaFragment : BizFragment() {

    val binding: FragmentChatMediaBinding by FragmentBindingDelegate(FragmentChatMediaBinding::class.java, this)

    val viewModel: ChatFileViewModel by lazy { requireActivity().getViewModel<ChatFileViewModel>() }

    private var target: String = ""
    private var channelType = 0

    /**
     * Assigned in initView. The span lookup also reads it, which works because layout only happens
     * after the adapter is attached.
     */
    lateinit var mAdapter: BaseSectionQuickAdapter<ChatMediaEntity, BaseViewHolder>

    override fun getRootView(): View = binding.root

    override fun initData() {
        viewModel.getChatMedia(target, channelType, Long.MAX_VALUE)

        viewModel.mediaResult.observe(viewLifecycleOwner, ChatMediaObserver(this, 0))

        viewModel.selectModeLive.observe(viewLifecycleOwner, ObserverDispatcher(this))
        viewModel.messageList.observe(viewLifecycleOwner, ChatMediaObserver(this, 1))
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        target = arguments?.getString("target") ?: ""
        channelType = arguments?.getInt("channelType", 0) ?: 0

        // Starts with a width of 360.getDp() and a height of 0, kept as the fallback when the
        // window bounds cannot be read.
        val screenSize = Point(360.getDp(), 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireContext().getWindowManager()?.currentWindowMetrics?.bounds?.let {
                screenSize.x = it.width()
                screenSize.y = it.height()
            }
        } else {
            @Suppress("DEPRECATION")
            requireContext().getWindowManager()?.defaultDisplay?.getRealSize(screenSize)
        }
        // The width minus 10.getDp() is split into four equal square cells. For example, a
        // 1080-pixel-wide window where 10.getDp() gives 30 yields (1080 - 30) / 4 = 262 pixels per
        // cell.
        val size = (screenSize.x - 10.getDp()) / 4

        val layoutManager = GridLayoutManager(activity, 4)
        // Section headers take the whole row
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A header gets all 4 spans and fills a row, while a media item takes 1 span.
                return if (mAdapter.data[position].isHeader) {
                    4
                } else {
                    1
                }
            }
        })

        binding.chatMediaList.layoutManager = layoutManager
        mAdapter = object : BaseSectionQuickAdapter<ChatMediaEntity, BaseViewHolder>(R.layout.item_chat_media_header, R.layout.item_chat_media) {
            override fun convertHeader(holder: BaseViewHolder, item: ChatMediaEntity) {
                // Header content must be a String and item content a ChatMessage; any other type
                // throws ClassCastException at these casts.
                holder.setText(R.id.tv_date, item.content as String)
            }

            override fun convert(holder: BaseViewHolder, item: ChatMediaEntity) {
                val message = item.content as ChatMessage
                holder.setGone(R.id.cb_select, !viewModel.selectMode)
                val imageView = holder.getView<ImageView>(R.id.iv_media)
                val layoutParams = imageView.layoutParams
                // Width and height use the same value, so every thumbnail is a square.
                layoutParams.width = size
                layoutParams.height = size
                imageView.layoutParams = layoutParams
                imageView.load(message.msg.getDisplayUrl(requireContext()), R.drawable.biz_image_placeholder_r0)
                val selectView = holder.getView<CheckBox>(R.id.cb_select)
                selectView.tag = message
                // The old listener is detached before isChecked is set, so restoring this item's
                // state cannot fire the recycled cell's previous listener.
                selectView.setOnCheckedChangeListener(null)
                selectView.isChecked = message.isSelected
                // CheckChangeListener receives both the message and its section entity.
                selectView.setOnCheckedChangeListener(CheckChangeListener(message, this@ChatMediaFragment, item))
                // In select mode a tap on the cell toggles its checkbox; otherwise
                // MultiClickListener receives the message.
                if (viewModel.selectMode) {
                    val view = holder.getView<ChatRelativeLayout>(R.id.cl_container)
                    view.setOnClickListener(CheckBoxClickListener(selectView, 2))
                    view.setSelectable(true)
                } else {
                    val view = holder.getView<ChatRelativeLayout>(R.id.cl_container)
                    view.setOnClickListener(MultiClickListener(this@ChatMediaFragment, message))
                    view.setSelectable(false)
                }
                // Message type 4 is a video: show its duration as mm:ss
                if (message.msgType == Biz.MsgType.Video_VALUE) {
                    val duration = message.msg.duration
                    holder.setText(R.id.tv_duration, StringBuilder().apply {
                        // The duration is split by 60 with no hour part. For example, 125 gives
                        // "02:05", and 3725 gives "62:05".
                        val minutes = duration / 60
                        val seconds = duration % 60
                        if (minutes < 10) append(0)
                        append(minutes).append(":")
                        if (seconds < 10) append(0)
                        append(seconds)
                    }.toString())
                    // Both the video badge and the duration are set on every bind, because
                    // recycled cells may still show them from an earlier video.
                    holder.setGone(R.id.iv_video, false)
                    holder.setGone(R.id.tv_duration, false)
                } else {
                    holder.setGone(R.id.iv_video, true)
                    holder.setGone(R.id.tv_duration, true)
                }
            }
        }
        binding.chatMediaList.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.layout_chat_media_empty)
    }

    override fun setEvent() {
        binding.swipeLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.getChatMedia(target, channelType, Long.MAX_VALUE)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Loading more passes viewModel.latestDatetime as the time bound, where a refresh
                // passes Long.MAX_VALUE.
                viewModel.getChatMedia(target, channelType, viewModel.latestDatetime)
            }
        })
    }

    companion object

}
