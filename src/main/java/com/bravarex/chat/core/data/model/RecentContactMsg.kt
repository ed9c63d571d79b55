package com.bravarex.chat.core.data.model

import com.bravarex.chat.core.data.po.FriendUserPO
import com.bravarex.chat.core.data.po.RecentMsg

/**
 * A row of the session list: a recent_session joined with its friend (channelType 0) or group
 * (channelType 1). [flags] are the contact's flag bits (4 stick top, 8 no disturb); [displayName]
 * is the remark, nickname or group name, else the id.
 */
data class RecentContactMsg(
    val id: String,
    val channelType: Int,
    val unread: Int,
    val beAt: Boolean,
    val atMessages: List<String>,
    val draft: Draft?,
    val recentLog: RecentMsg,
    val displayName: String,
    val avatar: String,
    val flags: Int,
) {
    /** The kind of chat: 0 private, 1 group (what the session menu's jobs take). */
    val type: Int get() = channelType

    val stickTop: Boolean get() = flags and FriendUserPO.STICK_TOP == FriendUserPO.STICK_TOP

    val noDisturb: Boolean get() = flags and FriendUserPO.NO_DISTURB == FriendUserPO.NO_DISTURB

    /** The preview text of the last message. */
    val content: String get() = recentLog.msg.content ?: ""

    /** Unread messages as shown: at most "99+". */
    fun unreadNum(): String = if (unread > 99) "99+" else unread.toString()
}
