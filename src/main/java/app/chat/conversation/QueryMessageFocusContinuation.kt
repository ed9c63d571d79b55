/*
 * Runs the chat view model's message-focus query with both arguments null and returns its result.
 */
package app.chat.conversation

import com.bravarex.chat.conversation.ChatViewModel

class QueryMessageFocusContinuation(
    private val model: ChatViewModel,
) {
    suspend fun invokeSuspend(): Any {
        val model = model
        return model.queryMessageFocus(null, null)
    }
}
