/*
 * Error callback that toasts the throwable's message and ignores the Uri; a null message shows the
 * text null.
 */
package com.bravarex.chat.ui

import android.net.Uri
import com.seltavex.architecture.ext.toast

class EditAvatarErrorToastAction(private val activity: EditAvatarActivity): (Throwable, Uri?) -> Unit {
    override fun invoke(ex: Throwable, uri: Uri?) {
        activity.toast("${ex.message}")
    }
}
