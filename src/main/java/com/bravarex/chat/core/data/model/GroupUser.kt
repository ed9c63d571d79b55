package com.bravarex.chat.core.data.model

import com.bravarex.chat.core.data.po.GroupUserPO
import java.io.Serializable

/**
 * A group member joined with its friend_user row (name, avatar, remark). name, avatar and remark
 * are null for members that are no contact.
 */
data class GroupUser(
    val gid: Long,
    val address: String,
    val role: Int,
    val groupUserFlag: Int,
    val nickname: String,
    val muteTime: Long,
    val name: String?,
    val avatar: String?,
    val remark: String?,
    val teamName: String?,
) : Serializable {

    /** The same member as a group_user row with the bits of flag cleared. */
    fun removeFlag(flag: Int): GroupUserPO {
        return GroupUserPO(gid, address, role, groupUserFlag and flag.inv(), nickname, muteTime)
    }

    companion object {
        @JvmStatic
        fun empty(gid: Long, address: String): GroupUser {
            return GroupUser(gid, address, 0, 0, "", 0, null, null, null, null)
        }
    }
}
