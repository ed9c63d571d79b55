/*
 * Start callback that switches the activity's loading state on.
 */
package com.bravarex.chat.ui

class EditAvatarLoadingAction(private val activity: EditAvatarActivity): () -> Unit {
    override fun invoke() {
        activity.loading(true)
    }
}
