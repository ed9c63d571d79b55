package com.bravarex.chat.core.data.bean

import java.io.Serializable

/**
 * A group member as the server sends it; stored as JSON in group_info.owner/person/members.
 * role and muteTime change when the member is promoted or muted.
 */
data class GroupUserTO(
    val address: String,
    var role: Int,
    val nickname: String,
    var muteTime: Long,
) : Serializable {

    /** The members a group request lists or changed. */
    data class Wrapper(val members: List<GroupUserTO>) : Serializable
}
