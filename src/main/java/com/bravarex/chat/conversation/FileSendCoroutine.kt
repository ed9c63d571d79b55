/*
 * Validates a picked file reference before sending it as a file message. FileUtils supplies the
 * file's MediaStore metadata and its MD5. A missing entry or a zero-byte size produces a toast.
 * Otherwise the display name, size and hash go to sendFileMsg.
 */
package com.bravarex.chat.conversation

import android.provider.MediaStore
import com.bravarex.chat.R
import com.seltavex.architecture.base.getInstance
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.util.FileUtils

suspend fun ChatActivity.FileSendCoroutine(activity: ChatActivity, result: String) {
    val out = FileUtils.queryFile(activity.getInstance(), result)
    val md5 = FileUtils.getMd5(activity.getInstance(), result)
    if (out != null) {
        val size = out.getLong(MediaStore.MediaColumns.SIZE)
        if (size == 0L) {
            activity.toast(R.string.chat_cannot_send_empty_file)
        } else {
            // A null display name or MD5 is sent as an empty string rather than stopping the send.
            activity.sendFileMsg(result,
                    out.getString(MediaStore.MediaColumns.DISPLAY_NAME)
                            ?: "", size,
                    md5 ?: "")
        }
    } else {
        activity.toast(R.string.chat_tips_file_not_exist)
    }
}
