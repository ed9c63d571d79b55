/*
 * Deletes the activity's temporary avatar file, then calls its dismiss.
 */
package com.bravarex.chat.ui

class EditAvatarDismissAction(private val activity: EditAvatarActivity): () -> Unit {
    override fun invoke() {
        activity.deleteTempFile()
        activity.dismiss()
    }
}
