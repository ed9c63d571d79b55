package app.chat.conversation

import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.conversation.ChatActivity
import com.bravarex.chat.conversation.ExitSharedElementCallback
import com.bravarex.chat.core.data.model.ChatMessage
import com.seltavex.architecture.data.LocalFile
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.ext.toast
import jalvatra.biz.Biz

/**
 * Opens the image of a message of the chat screen in the gallery once it is on the device, growing
 * out of the clicked [view]; a video plays in the video player.
 */
class ChatMediaObserver(
    private val message: ChatMessage,
    private val activity: ChatActivity,
    private val view: View,
) : Observer<Result<LocalFile>> {

    constructor(activity: ChatActivity, view: View, message: ChatMessage) : this(message, activity, view)

    override fun onChanged(result: Result<LocalFile>) {
        if (result.dataOrNull()?.file?.exists() != true) {
            activity.toast(R.string.chat_conversation_media_missing)
            return
        }
        if (message.msgType == Biz.MsgType.Video_VALUE) {
            // a video plays full screen, from its decrypted copy
            ARouter.getInstance().build("/main/video_player").withString("url", result.dataOrNull()?.file?.absolutePath)
                .navigation(activity)
            return
        }
        activity.setExitSharedElementCallback(ExitSharedElementCallback(view, activity))
        val name = ViewCompat.getTransitionName(view) ?: message.msgId
        ViewCompat.setTransitionName(view, name)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, name)
        ARouter.getInstance().build("/main/image_gallery")
            .withSerializable("messages", arrayListOf(message))
            .withInt("index", 0)
            .withBoolean("showGallery", false)
            .withOptionsCompat(options)
            .navigation(activity)
    }
}
