package com.bravarex.chat.core.data.bean

import java.io.Serializable

/** A blacklisted member of a group: the member's address and when it was added. */
data class GroupBlacklistItem(
    val memberId: String,
    val createTime: Long,
) : Serializable

/** A group's blacklist. */
data class GroupBlacklistWrapper(val list: List<GroupBlacklistItem>?) : Serializable

/** Whether the asking user is on a group's blacklist. */
data class GroupBlacklistCheckResult(val inBlacklist: Boolean) : Serializable

/** The members a blacklist request added. */
data class GroupBlacklistAddResult(val memberIds: List<String>?) : Serializable
