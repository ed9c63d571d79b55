package com.bravarex.chat.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.databinding.ActivityMediaGalleryBinding
import com.bravarex.chat.media.ImageGalleryFragment
import com.bravarex.chat.media.VideoGalleryFragment
import jalvatra.biz.Biz

/**
 * Shows pictures and videos full screen, one page each, starting at "index": the media messages
 * "messages" (a video page plays the video), or, with "forward" given, the forwarded item at
 * "index" of the one record in "messages"; else the picture urls "images". "showOptions" false
 * hides the save / forward options of picture pages.
 */
@Route(path = "/main/image_gallery")
class MediaGalleryActivity : BizActivity() {

    private val binding by lazy { ActivityMediaGalleryBinding.inflate(layoutInflater) }

    /** One page: the message (null for a bare url), the forwarded item index (-1 none), the url. */
    private class Page(val message: ChatMessage?, val index: Int, val url: String?, val video: Boolean)

    private val pages = ArrayList<Page>()

    override fun getRoot(): View = binding.root

    override fun initView() {
        @Suppress("UNCHECKED_CAST")
        val messages = intent.getSerializableExtra("messages") as? ArrayList<ChatMessage>
        @Suppress("UNCHECKED_CAST")
        val images = intent.getSerializableExtra("images") as? ArrayList<String>
        val index = intent.getIntExtra("index", 0)
        val forward = intent.getSerializableExtra("forward")
        var current = index
        when {
            forward != null && !messages.isNullOrEmpty() -> {
                val record = messages[0]
                val type = record.msg.forwardLogs.getOrNull(index)?.msgType
                pages.add(Page(record, index, null, type == Biz.MsgType.Video_VALUE))
                current = 0
            }
            !messages.isNullOrEmpty() -> messages.forEach {
                pages.add(Page(it, -1, null, it.msgType == Biz.MsgType.Video_VALUE))
            }
            !images.isNullOrEmpty() -> images.forEach { pages.add(Page(null, -1, it, false)) }
        }
        val showOptions = intent.getBooleanExtra("showOptions", true)
        binding.vpImage.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pages.size

            override fun getItem(position: Int): Fragment {
                val page = pages[position]
                val fragment = ImageGalleryFragment.newInstance(page.message, page.index, page.url, showOptions)
                if (!page.video) return fragment
                // The video page reads the same arguments.
                return VideoGalleryFragment().apply { arguments = fragment.arguments }
            }
        }
        if (current in pages.indices) binding.vpImage.currentItem = current
    }

    override fun initData() {
        if (pages.isEmpty()) finish()
    }

    override fun setEvent() {
    }
}
