package com.bravarex.chat.core.data.po

import com.bravarex.chat.core.data.bean.Contact
import com.bravarex.chat.core.data.bean.Server
import java.io.Serializable

/**
 * A contact as the app shows it: the friend_user row plus the name of the team it belongs to.
 * flag holds the FriendUserPO bits (friend, block, stick-top, no-disturb, ...).
 */
data class FriendUser(
    val address: String,
    val nickname: String,
    val avatar: String,
    val publicKey: String,
    var flag: Int,
    val servers: List<Server>,
    val groups: List<String>,
    val chainAddress: Map<String, String>,
    var remark: String,
    val teamName: String?,
) : Serializable, Contact {
    override val id: String get() = address
    override val type: Int get() = Contact.USER
    override val rawName: String get() = nickname.ifEmpty { address }
    override val displayName: String get() = remark.ifEmpty { rawName }
    override val displayNameAll: String
        get() = if (remark.isNotEmpty() && nickname.isNotEmpty() && remark != nickname) "$remark($nickname)" else displayName
    override val displayImage: String get() = avatar
    override val serverList: List<Server> get() = servers

    companion object {
        /** A user known only by address. */
        @JvmStatic
        fun empty(address: String): FriendUser =
            FriendUser(address, "", "", "", 0, emptyList(), emptyList(), emptyMap(), "", null)
    }
}

fun FriendUser.toPO(): FriendUserPO {
    return FriendUserPO(address, nickname, avatar, publicKey, flag, servers, groups, chainAddress, remark)
}

fun FriendUser.isBlock(): Boolean = flag and FriendUserPO.BLOCK == FriendUserPO.BLOCK

fun FriendUser.isFriend(): Boolean = flag and FriendUserPO.FRIEND == FriendUserPO.FRIEND
