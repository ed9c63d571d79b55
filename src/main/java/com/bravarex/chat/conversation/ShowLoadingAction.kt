package com.bravarex.chat.conversation

/**
 * Shows the activity's loading indicator.
 */
internal class ShowLoadingAction(
    private val activity: ChatActivity
) : Function0<Unit> {
    override fun invoke() {
        // Takes no arguments, so showing loading fits a Function0 callback slot.
        activity.loading(true)
    }
}
