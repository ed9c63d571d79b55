package com.bravarex.chat.core.data.bean

import java.io.Serializable

/**
 * One entry of the user's chat server list as the contract keeps it: [type] 0 an existing entry,
 * 1 added, 2 deleted (the update transaction reads it); [value] is the server address.
 * [isSelected] is a list screen's check mark and never leaves the app.
 */
data class ServerGroupInfo(
    val id: String,
    val type: Int,
    val name: String,
    val value: String,
    var isSelected: Boolean = false,
) : Serializable {

    /** The connection state of this server as a list screen last showed it; never sent. */
    @Transient
    var state: Int = 0

    /** The contract's reply to a server group query. */
    data class Wrapper(val groups: List<ServerGroupInfo>?) : Serializable
}
