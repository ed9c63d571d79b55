package com.bravarex.chat.core.data.bean

import java.io.Serializable

/**
 * The server list the business API offers: chat servers and chain (contract) nodes.
 */
data class ServerNode(
    val servers: List<Server>,
    val nodes: List<Server>,
) : Serializable
