/*
 * Sends a chosen image file as an image message, reading only its height and width first, then
 * passing the message built from the current user to the activity's address to the view model's
 * file send.
 */
package com.bravarex.chat.conversation

import android.graphics.BitmapFactory
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.po.MessageContent
import jalvatra.biz.Biz
import java.io.File

/**
 * Decodes dimensions for the selected image and sends it as an image message.
 */
internal class SendImageFileAction(
    private val activity: ChatActivity
) : Function1<File, Unit> {
    override fun invoke(file: File) {
        val which = file.absolutePath
        // With bounds-only decoding, decodeFile fills outHeight and outWidth without building the
        // pixel bitmap.
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(which, opts)
        val size = intArrayOf(opts.outHeight, opts.outWidth)
        // A missing user id, like a missing address, becomes an empty string.
        val from = activity.viewModel.userId() ?: ""
        val items = ChatMessage.create(
            from,
            activity.address ?: "",
            activity.channelType,
            Biz.MsgType.Image_VALUE,
            MessageContent.image(null, file.path, intArrayOf(size[0], size[1]))
        )
        activity.viewModel.sendFile(activity.url, items)
    }
}
