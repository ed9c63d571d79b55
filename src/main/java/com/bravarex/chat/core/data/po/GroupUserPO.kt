package com.bravarex.chat.core.data.po

import androidx.room.Entity

/**
 * A row of group_user. groupUserFlag bit IN_GROUP is cleared when the member leaves; the row
 * stays so old messages still show a name.
 */
@Entity(tableName = "group_user", primaryKeys = ["gid", "address"])
data class GroupUserPO(
    val gid: Long,
    val address: String,
    val role: Int,
    val groupUserFlag: Int,
    val nickname: String,
    val muteTime: Long,
) {
    var searchKey: String = nickname.lowercase()

    companion object {
        const val IN_GROUP = 1
    }
}
