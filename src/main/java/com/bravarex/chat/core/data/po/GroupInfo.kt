package com.bravarex.chat.core.data.po

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.net.extractAuthority
import com.bravarex.chat.core.data.bean.Contact
import com.bravarex.chat.core.data.bean.GroupUserTO
import com.bravarex.chat.core.data.bean.Server
import java.io.Serializable

/**
 * A row of group_info. person is the current user's own membership (role, mute time).
 * serverUrlKey is the authority (host:port) of the group's server, the key the group lists are filtered by.
 */
@Entity(tableName = "group_info")
data class GroupInfo(
    @PrimaryKey
    val gid: Long,
    var avatar: String,
    var name: String,
    var publicName: String,
    val key: String?,
    val groupType: Int,
    var server: Server?,
    var flag: Int,
    val markId: String,
    val owner: GroupUserTO?,
    val person: GroupUserTO?,
    val members: List<GroupUserTO>?,
    var memberNum: Int,
    val adminNum: Int,
    val muteNum: Int,
    val maximum: Int,
    val status: Int,
    var friendType: Int,
    var joinType: Int,
    var muteType: Int,
) : Serializable, Contact {
    override val id: String get() = gid.toString()
    override val type: Int get() = Contact.GROUP
    override val rawName: String get() = publicName.ifEmpty { id }
    override val displayName: String get() = name.ifEmpty { rawName }
    override val displayNameAll: String
        get() = if (name.isNotEmpty() && publicName.isNotEmpty() && name != publicName) "$name($publicName)" else displayName
    override val displayImage: String get() = avatar
    override val serverList: List<Server> get() = listOfNotNull(server)

    var serverUrlKey: String? = server?.address?.extractAuthority() ?: ""
    var searchKey: String? = name.lowercase()

    companion object {
        /** A group not known (yet), only its id; [markId] tags why it is empty. */
        @JvmStatic
        @JvmOverloads
        fun empty(gid: Long, markId: String = ""): GroupInfo = GroupInfo(
            gid, "", "", "", null, 0, null, 0, markId, null, null, null,
            0, 0, 0, 0, 0, 0, 0, 0
        )
    }
}

/** The current user's role in the group: 0 member, above 0 a manager (admin or owner). */
val GroupInfo.groupRole: Int get() = person?.role ?: 0

/** [groupRole] of a group that may not be loaded yet: 0 (member) then. */
@JvmName("groupRoleOrMember")
fun GroupInfo?.getGroupRole(): Int = this?.groupRole ?: 0
