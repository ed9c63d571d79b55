/*
 * Toasts the error's message on the avatar activity, ignoring the Uri; a null message shows
 * "null".
 */
package com.bravarex.chat.group

import android.net.Uri
import com.seltavex.architecture.ext.toast

class AvatarUploadErrorAction(
    private val activity: EditGroupAvatarActivity
) : (Throwable, Uri?) -> Unit {

    override fun invoke(throwable: Throwable, uri: Uri?) {
        activity.toast(throwable.message.toString())
    }
}
