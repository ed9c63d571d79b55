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
    if (text.isEmpty() && reference == null) {
        sessionDao.createOrUpdateDraft(null, id, channelType)
    } else {
        // Stamped with current wall-clock millis, so each save replaces the earlier draft and
        // time.
        val draft = Draft(text, aitInfo, reference, System.currentTimeMillis())
        sessionDao.createOrUpdateDraft(draft, id, channelType)
    }
}
