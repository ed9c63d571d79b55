package com.bravarex.chat.core.data.bean

import com.bravarex.chat.core.data.po.GroupInfo
import java.io.Serializable

/**
 * A group as the group server sends it. name and publicName arrive encrypted with the group key
 * (GroupNameInterceptor decrypts them); [toGroupInfo] makes the group_info row.
 */
data class GroupInfoTO(
    val gid: Long,
    val avatar: String,
    var name: String,
    var publicName: String,
    val key: String?,
    val groupType: Int,
    val markId: String,
    val owner: GroupUserTO?,
    val person: GroupUserTO?,
    val members: List<GroupUserTO>?,
    val memberNum: Int,
    val adminNum: Int,
    val muteNum: Int,
    val maximum: Int,
    val status: Int,
    val friendType: Int,
    val joinType: Int,
    val muteType: Int,
) : Serializable {

    /** The row for [server] with the local [flag] bits. */
    fun toGroupInfo(server: Server?, flag: Int): GroupInfo {
        return GroupInfo(
            gid, avatar, name, publicName, key, groupType, server, flag, markId, owner, person,
            members, memberNum, adminNum, muteNum, maximum, status, friendType, joinType, muteType
        )
    }

    /** A list of groups. */
    data class Wrapper(val groups: List<GroupInfoTO>) : Serializable
}
