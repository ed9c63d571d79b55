/*
 * Shows one chat video full screen. initView picks the content: the forwarded entry at messageId
 * when there is one, otherwise the chat message itself. It takes the source from a local file that
 * still exists, then the media URL, then the bare URL argument, and loads the thumbnail. setEvent
 * starts playback when the thumbnail cover is tapped, and the lifecycle overrides pause and then
 * free the player. onEditClick builds a bottom sheet whose options request storage permission or
 * launch a forward coroutine.
 */
package com.bravarex.chat.media

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.click.ClickDispatcher
import app.click2.CallbackDispatcher
import app.click2.DialogOption
import app.contact.ContactManager
import chat.listeners.forwardChatMessageCoroutine
import chat.listeners.forwardMsgCoroutine
import chat.session.LoginController
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.ForwardMsg
import com.bravarex.chat.databinding.FragmentVideoGalleryBinding
import com.bravarex.chat.widget.BottomListDialog
import com.bumptech.glide.Glide
import com.permissionx.guolindev.PermissionX
import com.seltavex.architecture.ext.getDp
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.io.File

/**
 * One video of the gallery: the video of [chatMessage] (or of its forwarded message at
 * [messageId]), or a bare [url]; its thumbnail shows until it plays. The options (a click on the
 * screen) save it to the gallery or forward it.
 */
class VideoGalleryFragment : BizFragment() {

    private val binding by FragmentBindingDelegate(FragmentVideoGalleryBinding::class.java, this)

    val contactManager by inject<ContactManager>()

    val loginController by inject<LoginController>()

    var chatMessage: ChatMessage? = null

    var messageId: Int = -1

    /**
     * Null when there is no message, no forward logs, or messageId lies outside the list; the
     * default -1 always gives null, so a plain message reads its own content.
     */
    val forwardMsg: ForwardMsg? get() = chatMessage?.msg?.forwardLogs?.getOrNull(messageId)

    var url: String? = null

    override fun getRootView(): View = binding.root

    override fun initView(view: View, savedInstanceState: Bundle?) {
        chatMessage = arguments?.getSerializable(ImageGalleryFragment.ARG_MESSAGE) as ChatMessage?
        messageId = arguments?.getInt(ImageGalleryFragment.ARG_INDEX, -1) ?: -1
        val content = forwardMsg?.msg ?: chatMessage?.msg
        // A cached local path is used only while its file is still on disk; a deleted file falls
        // back to the remote media URL.
        val local = content?.localUrl?.takeIf { File(it).exists() }
        url = local ?: content?.mediaUrl ?: arguments?.getString(ImageGalleryFragment.ARG_URL)
        // The thumbnail falls back to the video URL itself when the content has no thumbUrl or
        // there is no content at all.
        Glide.with(this).load(content?.thumbUrl ?: url).into(binding.preview)
        binding.videoPlayer.setUrl(url)
    }

    override fun setEvent() {
        binding.flThumb.setOnClickListener {
            // Hiding the cover frame before start shows the player underneath it.
            binding.flThumb.visibility = View.GONE
            binding.videoPlayer.start()
        }
        binding.root.setOnClickListener(ClickDispatcher(this))
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.pause()
    }

    override fun onDestroyView() {
        // The player is released before super, while the binding's views still exist.
        binding.videoPlayer.release()
        super.onDestroyView()
    }

    /** The options sheet: save to the gallery, forward. */
    fun onEditClick() {
        val options = listOf(
            DialogOption(getString(R.string.chat_gallery_save)) {
                PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(CallbackDispatcher(this, binding.root))
            },
            DialogOption(getString(R.string.chat_gallery_forward)) {
                // The forward path depends on whether this page shows a forwarded entry. The
                // coroutine is tied to the fragment's lifecycle and is cancelled when the fragment
                // is destroyed.
                lifecycleScope.launch { if (forwardMsg != null) forwardMsgCoroutine() else forwardChatMessageCoroutine() }
            },
        )
        BottomListDialog.create(requireContext(), options, getDp(360)).apply {
            setCancelVisible(true)
            setOnItemClickListener { parent, _, position, _ ->
                (parent.getItemAtPosition(position) as DialogOption).action.invoke()
                // The sheet closes only after the chosen option's action has been invoked.
                dismiss()
            }
            show()
        }
    }
}
