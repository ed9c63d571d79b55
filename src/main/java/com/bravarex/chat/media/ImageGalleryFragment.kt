package com.bravarex.chat.media

import android.Manifest
import android.os.Bundle
import android.view.View
import app.click2.CallbackDispatcher
import app.click2.DialogOption
import app.download.MediaDecryptor
import app.net.connection.ObserverDispatcher
import chat.listeners.GifAwareImageViewTarget
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.ForwardMsg
import com.bravarex.chat.core.data.model.contact
import com.bravarex.chat.databinding.FragmentImageGalleryBinding
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.permissionx.guolindev.PermissionX
import java.io.File

/**
 * One picture of the gallery: the picture of [chatMessage] (or of its forwarded message at
 * [messageId]), or a bare [url]. Save stores it in the gallery (storage permission first),
 * forward sends it as a new picture message, and the grid icon opens all media of the chat. A
 * long press opens the options sheet (save, forward, and "recognize QR code" when the picture
 * holds one).
 */
class ImageGalleryFragment : BizFragment() {

    private val binding by FragmentBindingDelegate(FragmentImageGalleryBinding::class.java, this)

    var chatMessage: ChatMessage? = null

    /** The position in a forwarded message, or -1 for [chatMessage] itself. */
    var messageId: Int = -1

    val forwardMsg: ForwardMsg? get() = chatMessage?.msg?.forwardLogs?.getOrNull(messageId)

    /** The picture's url (a gallery of urls has no message). */
    var url: String? = null

    /** The options sheet shown by a long press, while open. */
    @JvmField
    var bottomDialog: BottomSheetDialog? = null

    val optionsDialog: BottomSheetDialog? get() = bottomDialog

    /** The options of the sheet; a recognized QR code adds its own. */
    val dialogOptions = mutableListOf<DialogOption>()

    val adapter = MenuOptions()

    /** What the options sheet lists. */
    class MenuOptions {
        var data: List<DialogOption> = emptyList()
            private set

        fun setData(list: List<DialogOption>) {
            data = list.toList()
        }
    }

    fun getMenuItems(): List<DialogOption> = adapter.data

    override fun getRootView(): View = binding.root

    override fun initView(view: View, savedInstanceState: Bundle?) {
        chatMessage = arguments?.getSerializable(ARG_MESSAGE) as ChatMessage?
        messageId = arguments?.getInt(ARG_INDEX, -1) ?: -1
        val content = forwardMsg?.msg ?: chatMessage?.msg
        url = content?.mediaUrl ?: arguments?.getString(ARG_URL)
        val local = content?.localUrl?.takeIf { File(it).exists() }
        binding.llOptions.visibility = if (arguments?.getBoolean(ARG_SHOW_OPTIONS, true) != false) View.VISIBLE else View.GONE
        binding.ivGallery.visibility = if (chatMessage != null) View.VISIBLE else View.GONE
        dialogOptions.add(DialogOption(getString(R.string.chat_gallery_save)) { requestSave(binding.ivDownload) })
        dialogOptions.add(DialogOption(getString(R.string.chat_gallery_forward)) { forward() })
        adapter.setData(dialogOptions)
        Glide.with(this).load(local ?: url).into(GifAwareImageViewTarget(this, binding.pvImage))
    }

    override fun setEvent() {
        binding.ivDownload.setOnClickListener { requestSave(it) }
        binding.ivForward.setOnClickListener { forward() }
        binding.ivGallery.setOnClickListener {
            val message = chatMessage ?: return@setOnClickListener
            ARouter.getInstance().build("/main/file_management")
                .withString("target", message.contact)
                .withInt("channelType", message.channelType)
                .navigation(requireContext())
        }
    }

    /** Saves the picture once the storage permission is granted. */
    private fun requestSave(view: View) {
        PermissionX.init(this)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request(CallbackDispatcher(this, view))
    }

    /** Makes the picture local, then picks whom to send it to. */
    private fun forward() {
        val message = chatMessage
        loading(true)
        val data = when {
            message != null && forwardMsg != null -> MediaDecryptor.loadMessageAt(message, messageId)
            message != null -> MediaDecryptor.loadMessage(message)
            else -> MediaDecryptor.loadMedia(url ?: "")
        }
        data.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    companion object {
        const val ARG_MESSAGE = "message"
        const val ARG_INDEX = "index"
        const val ARG_URL = "url"
        const val ARG_SHOW_OPTIONS = "showOptions"

        @JvmStatic
        fun newInstance(message: ChatMessage?, index: Int, url: String?, showOptions: Boolean) =
            ImageGalleryFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_MESSAGE, message)
                    putInt(ARG_INDEX, index)
                    putString(ARG_URL, url)
                    putBoolean(ARG_SHOW_OPTIONS, showOptions)
                }
            }
    }
}
