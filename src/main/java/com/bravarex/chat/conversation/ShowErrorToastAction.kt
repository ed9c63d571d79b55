package com.bravarex.chat.conversation

import android.net.Uri
import com.seltavex.architecture.ext.toast

/**
 * Shows the message of an error as a toast.
 */
internal class ShowErrorToastAction(
    private val activity: ChatActivity
) : Function2<Throwable, Uri, Unit> {
    override fun invoke(throwable: Throwable, uri: Uri) {
        // A null message still shows, as the text "null"; the Uri is ignored.
        activity.toast(throwable.message.toString())
    }
}
