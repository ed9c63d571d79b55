package com.bravarex.chat.conversation

/**
 * Invokes the activity's dismiss action.
 */
internal class DismissAction(
    private val activity: ChatActivity
) : Function0<Unit> {
    override fun invoke() {
        // Wraps dismiss so it can be passed where a Function0 callback is expected.
        activity.dismiss()
    }
}
