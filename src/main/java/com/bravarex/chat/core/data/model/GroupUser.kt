package com.bravarex.chat.core.data.model

import com.bravarex.chat.core.data.bean.Contact
import com.bravarex.chat.core.data.bean.Server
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
) : Serializable, Contact {
    override val id: String get() = address
    override val type: Int get() = Contact.USER
    override val rawName: String get() = name?.takeIf { it.isNotEmpty() } ?: address

    /** The remark given to the member, else the member's name in the group, else its own name. */
    override val displayName: String
        get() = remark?.takeIf { it.isNotEmpty() } ?: nickname.ifEmpty { rawName }
    override val displayNameAll: String
        get() = if (displayName != rawName && !name.isNullOrEmpty()) "$displayName($rawName)" else displayName
    override val displayImage: String get() = avatar ?: ""
    override val serverList: List<Server> get() = emptyList()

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
