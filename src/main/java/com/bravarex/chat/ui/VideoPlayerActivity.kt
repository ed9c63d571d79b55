package com.bravarex.chat.ui

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.databinding.ActivityVideoPlayerBinding
import java.io.File

/**
 * Plays a video full screen: the video of the chat message "message" (its local copy when there
 * is one, else its url), or the url "url". It starts at once and stops when the screen leaves.
 */
@Route(path = "/main/video_player")
class VideoPlayerActivity : BizActivity() {

    private val binding by lazy { ActivityVideoPlayerBinding.inflate(layoutInflater) }

    var url: String? = null

    override fun getRoot(): View = binding.root

    override fun initView() {
        val message = intent.getSerializableExtra("message") as? ChatMessage
        val local = message?.msg?.localUrl?.takeIf { File(it).exists() }
        url = local ?: message?.msg?.mediaUrl ?: intent.getStringExtra("url")
        binding.videoPlayer.setUrl(url)
    }

    override fun initData() {
        if (url.isNullOrEmpty()) finish() else binding.videoPlayer.start()
    }

    override fun setEvent() {
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.resume()
    }

    override fun onDestroy() {
        binding.videoPlayer.release()
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (!binding.videoPlayer.onBackPressed()) super.onBackPressed()
    }
}
