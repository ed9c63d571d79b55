package app.chat.conversation

import androidx.lifecycle.Observer
import app.download.openFile
import com.bravarex.chat.R
import com.bravarex.chat.conversation.ChatActivity
import com.bravarex.chat.core.data.model.ChatMessage
import com.seltavex.architecture.data.LocalFile
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.ext.toast

/**
 * Opens the file of a message of the chat screen once it is on the device, in an app that views
 * its type. [kind] 2 is the file of a quoted (referenced) message; both open the same way.
 */
class ChatFileObserver(
    private val message: ChatMessage,
    private val activity: ChatActivity,
    private val kind: Int,
) : Observer<Result<LocalFile>> {

    constructor(activity: ChatActivity, message: ChatMessage) : this(message, activity, 0)

    override fun onChanged(result: Result<LocalFile>) {
        val file = result.dataOrNull()?.file
        if (file == null || !file.exists()) {
            activity.toast(R.string.chat_tips_file_not_exist)
            return
        }
        if (!activity.openFile(file)) activity.toast(R.string.chat_tips_no_app_for_file)
    }
}
