package com.bravarex.chat.conversation

/**
 * Launches contact card selection with input 2.
 */
internal class SelectContactCardTwoAction(
    private val activity: ChatActivity
) : Function0<Unit> {
    override fun invoke() {
        // Uses the same launcher as the One action; only the input 2 differs.
        activity.selectContactCard.launch(2)
    }
}
