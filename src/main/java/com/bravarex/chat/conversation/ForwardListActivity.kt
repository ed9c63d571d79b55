/*
 * Shows the messages bundled in a forwarded record and opens each one by its type. The router
 * injects message and groupId at the start of initView, so no field can be read before that. The
 * title, date span and list all come from the record, and clicks come back through onItemClick,
 * which finds the clicked entry's position in that same list.
 */
package com.bravarex.chat.conversation

import android.text.format.DateFormat
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.touch.ForwardListenerHolder
import app.model.SimpleFileBean
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.conversation.adapter.ForwardAdapter
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.ForwardMsg
import com.bravarex.chat.databinding.ActivityForwardListBinding
import jalvatra.biz.Biz

/**
 * A forwarded chat record (/main/forward_list): the messages of [message] in their order, with
 * their senders and times; the title names the chat they came from, the date line their span. A
 * text opens in full, a picture or video in the gallery, a file in its detail, a record in turn
 * in this screen.
 */
@Route(path = "/main/forward_list")
class ForwardListActivity : BizActivity(), ForwardListenerHolder.ForwardActionListener {

    @JvmField
    @Autowired
    var message: ChatMessage? = null

    /** The group the record was sent in (0: a private chat). */
    @JvmField
    @Autowired
    var groupId: Long = 0L

    val binding by init { ActivityForwardListBinding.inflate(layoutInflater) }

    override fun getRoot(): View = binding.root

    override fun initView() {
        ARouter.getInstance().inject(this)
        // With no record there is nothing to show, so the screen finishes and the rest of setup is
        // skipped.
        val record = message ?: return finish()
        val source = record.source
        // A record from a private chat (channel 0) names its two people; one from a group, or with
        // no source, gets the group title.
        binding.ctbTitle.setTitle(
            if (source == null || source.channelType != 0) getString(R.string.chat_forward_title_group)
            else getString(R.string.chat_forward_title_others_and_others, source.from.name, source.target.name)
        )
        val logs = record.msg.forwardLogs
        if (logs.isNotEmpty()) {
            // Both ends are formatted to the date only, so logs all from one day show that date
            // once, not twice.
            val first = DateFormat.getDateFormat(this).format(logs.first().datetime)
            val last = DateFormat.getDateFormat(this).format(logs.last().datetime)
            binding.tvDate.text = if (first == last) first else "$first - $last"
        }
        binding.rvForward.layoutManager = LinearLayoutManager(this)
        // The adapter starts empty and gets the logs through addData; this activity is its click
        // listener.
        val adapter = ForwardAdapter(record, mutableListOf(), this)
        binding.rvForward.adapter = adapter
        adapter.addData(logs)
    }

    override fun initData() {}

    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener { onBackPressedSupport() }
    }

    override fun onItemClick(view: View, msg: ForwardMsg) {
        val record = message ?: return
        // This is -1 if the entry is not found; the gallery and file screens use it to pick the
        // entry within the whole record.
        val index = record.msg.forwardLogs.indexOf(msg)
        // Types other than these four do nothing on click.
        when (msg.msgType) {
            // The text is wrapped in a new message with the record's sender, target and channel.
            Biz.MsgType.Text_VALUE -> ARouter.getInstance().build("/main/large_text")
                .withSerializable("message", ChatMessage.create(record.from, record.target, record.channelType, msg.msgType, msg.msg))
                .withBoolean("isRef", false)
                .navigation(this)
            Biz.MsgType.Image_VALUE, Biz.MsgType.Video_VALUE -> ARouter.getInstance().build("/main/image_gallery")
                .withSerializable("messages", arrayListOf(record))
                .withInt("index", index)
                .withSerializable("forward", msg)
                .withBoolean("showGallery", false)
                .navigation(this)
            Biz.MsgType.File_VALUE -> ARouter.getInstance().build("/main/file_detail")
                .withSerializable("file", SimpleFileBean(msg.msg.fileName, msg.msg.size, msg.msg.md5, msg.msg.localUrl))
                .withSerializable("message", record)
                .withInt("forwardPos", index)
                .navigation(this)
            // A nested record reopens this screen with the same groupId.
            Biz.MsgType.Forward_VALUE -> ARouter.getInstance().build("/main/forward_list")
                .withSerializable("message", ChatMessage.create(record.from, record.target, record.channelType, msg.msgType, msg.msg))
                .withLong("groupId", groupId)
                .navigation(this)
        }
    }
}
