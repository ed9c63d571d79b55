/*
 * Deletes a chat's recent-session entry, keyed by id and channel type.
 */
package app.chat.conversation

import com.bravarex.chat.conversation.SessionViewModel

suspend fun deleteSessionJob(model: SessionViewModel, id: String, channelType: Int) {
    model.database.recentSessionDao().deleteRecentLog(id, channelType)
}
