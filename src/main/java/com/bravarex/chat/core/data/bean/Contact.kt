package com.bravarex.chat.core.data.bean

import com.bravarex.chat.core.data.po.FriendUser
import com.bravarex.chat.core.data.po.FriendUserPO
import com.bravarex.chat.core.data.po.GroupInfo
import java.io.Serializable

/**
 * Someone a conversation is held with: a user (FriendUser, channel type 0) or a group
 * (GroupInfo, channel type 1).
 */
interface Contact : Serializable {
    /** The user's address or the group's id. */
    val id: String

    /** The channel type of a conversation with this contact: 0 user, 1 group. */
    val type: Int

    /** The name the contact gave itself. */
    val rawName: String

    /** The name shown: a remark when there is one, else the contact's own name, else the id. */
    val displayName: String

    /** The shown name together with the contact's own name when a remark hides it. */
    val displayNameAll: String

    val displayImage: String

    val serverList: List<Server>

    val isGroup: Boolean get() = type == GROUP

    /** The index letter of [displayName]: A-Z, or "#" for anything else. */
    val firstLetter: String
        get() {
            val c = displayName.firstOrNull()?.uppercaseChar() ?: '#'
            return if (c in 'A'..'Z') c.toString() else "#"
        }

    companion object {
        const val USER = 0
        const val GROUP = 1

        /** A contact not known (yet): an unnamed user without address. */
        @JvmStatic
        fun empty(): Contact = FriendUser.empty("")
    }
}

/** The user's public key; a group has none. */
val Contact.pubKey: String get() = (this as? FriendUser)?.publicKey ?: ""

/** Whether notifications of this contact's messages are muted (the no-disturb flag bit). */
val Contact.noDisturb: Boolean
    get() = when (this) {
        is FriendUser -> flag and FriendUserPO.NO_DISTURB != 0
        is GroupInfo -> flag and FriendUserPO.NO_DISTURB != 0
        else -> false
    }
