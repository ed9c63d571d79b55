package app.chat.conversation

import com.bravarex.chat.conversation.ChatViewModel
import com.bravarex.chat.core.data.model.Draft
import com.bravarex.chat.core.data.po.Reference
import app.mention.AitMention

suspend fun saveDraftJob(
    text: String,
    reference: Reference?,
    model: ChatViewModel,
    aitInfo: Map<String, AitMention>?,
    id: String,
    channelType: Int
) {
    val sessionDao = model.database.recentSessionDao()
    // Empty text with no reference stores a null draft; mentions alone do not keep a draft.
    // The draft is kept on the chat's session row; a chat with no session yet keeps none.
    val session = sessionDao.getSession(id, channelType) ?: return
    if (text.isEmpty() && reference == null) {
        session.draft = null
    } else {
        // Stamped with current wall-clock millis, so each save replaces the earlier draft and
        // time. Each mention keeps the name it shows.
        session.draft = Draft(text, aitInfo?.mapValues { it.value.displayName }, reference, System.currentTimeMillis())
    }
    sessionDao.insertSession(session)
}
