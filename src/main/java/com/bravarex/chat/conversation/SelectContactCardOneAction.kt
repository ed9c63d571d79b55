package com.bravarex.chat.conversation

/**
 * Launches contact card selection with input 1.
 */
internal class SelectContactCardOneAction(
    private val activity: ChatActivity
) : Function0<Unit> {
    override fun invoke() {
        // Uses the same launcher as the Two action; only the input 1 differs.
        activity.selectContactCard.launch(1)
    }
}
