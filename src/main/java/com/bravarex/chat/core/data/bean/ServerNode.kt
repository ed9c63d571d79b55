package com.bravarex.chat.core.data.bean

import java.io.Serializable

/**
 * The server list the business API offers: chat servers and chain (contract) nodes.
 */
data class ServerNode(
    val servers: List<Node>,
    val nodes: List<Node>,
) : Serializable {

    /**
     * One chat server or chain node of the server list screens. [id] is the row id of an entry
     * the user saved (server history); entries the API lists keep 0.
     */
    data class Node(val name: String, val address: String) : Serializable {
        var id: Int = 0

        /** The chosen server (node) of its list. */
        var selected: Boolean = false

        /** The host answered a ping. */
        var active: Boolean = false

        /** Saved by the user, so it can be edited and removed. */
        val custom: Boolean get() = id != 0
    }
}
