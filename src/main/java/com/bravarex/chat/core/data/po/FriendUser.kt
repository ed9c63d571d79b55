package com.bravarex.chat.core.data.po

import com.bravarex.chat.core.data.bean.Contact
import com.bravarex.chat.core.data.bean.Server
import chat.session.LoginController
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

    /** A select list's mark: the user is already chosen (e.g. a member) and stays checked. */
    @Transient
    var preSelected: Boolean = false

    /** Builds a user from a contract lookup; flag, remark and team are left empty. */
    class Builder(private val address: String) {
        private var nickname: String = ""
        private var avatar: String = ""
        private var publicKey: String = ""
        private var servers: List<Server> = emptyList()
        private var groups: List<String> = emptyList()
        private var chainAddress: Map<String, String> = emptyMap()

        fun setNickname(nickname: String?) = apply { this.nickname = nickname ?: "" }
        fun setAvatar(avatar: String?) = apply { this.avatar = avatar ?: "" }
        fun setPublicKey(publicKey: String?) = apply { this.publicKey = publicKey ?: "" }
        fun setServers(servers: List<Server>) = apply { this.servers = servers }
        fun setGroups(groups: List<String>) = apply { this.groups = groups }
        fun setChainAddress(chainAddress: Map<String, String>) = apply { this.chainAddress = chainAddress }

        fun build(): FriendUser =
            FriendUser(address, nickname, avatar, publicKey, 0, servers, groups, chainAddress, "", null)
    }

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

/** The logged-in user as a contact (own name and avatar, e.g. as the source of a forward). */
fun LoginController.toFriendUser(): FriendUser {
    val user = current.value ?: return FriendUser.empty(getToken() ?: "")
    return FriendUser(user.address, user.nickname, user.avatar, user.publicKey, 0, user.servers,
        emptyList(), user.chainAddress, "", null)
}
