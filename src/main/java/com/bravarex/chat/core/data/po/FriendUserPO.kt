package com.bravarex.chat.core.data.po

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bravarex.chat.core.data.bean.Server

/**
 * A row of friend_user. searchKey is what the contact search matches besides nickname and
 * remark (lower-case nickname).
 */
@Entity(tableName = "friend_user")
data class FriendUserPO(
    @PrimaryKey
    val address: String,
    val nickname: String,
    val avatar: String,
    val publicKey: String,
    val flag: Int,
    val servers: List<Server>,
    val groups: List<String>,
    val chainAddress: Map<String, String>,
    val remark: String,
) {
    var searchKey: String = nickname.lowercase()

    companion object {
        /** Bits of flag. 1, 2, 4 and 8 are the values the callers pass as literals. */
        const val FRIEND = 1
        const val BLOCK = 2
        const val STICK_TOP = 4
        const val NO_DISTURB = 8
        const val STRANGER = 16
        const val FOLLOWING = 32
        const val FOLLOWER = 64
    }
}
