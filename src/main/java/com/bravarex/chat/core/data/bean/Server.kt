package com.bravarex.chat.core.data.bean

import java.io.Serializable

/**
 * A chat server as the contract returns it: id, display name and address (the WebSocket/HTTP
 * host). Stored as JSON in the servers columns.
 */
data class Server(
    val id: String,
    val name: String,
    val address: String,
) : Serializable
