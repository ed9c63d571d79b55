/*
 * Invoking this closes the avatar edit activity through its dismiss call.
 */
package com.bravarex.chat.group

class DismissAvatarEditAction(
    private val activity: EditGroupAvatarActivity
) : () -> Unit {

    override fun invoke() {
        activity.dismiss()
    }
}
