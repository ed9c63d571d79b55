/*
 * Invoking this turns on the avatar activity's loading state via loading(true).
 */
package com.bravarex.chat.group

class ShowLoadingAction(
    private val activity: EditGroupAvatarActivity
) : () -> Unit {

    override fun invoke() {
        activity.loading(true)
    }
}
