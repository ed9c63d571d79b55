package com.bravarex.chat.core.data.bean

import java.io.Serializable

/**
 * A user's profile as the contract returns it: the chat servers the user is reachable on, the
 * groups of the user's server list and the profile fields (nickname, avatar, pubKey, chain.*).
 */
data class UserResult(
    val chatServers: List<Server>,
    val groups: List<String>,
    val fields: List<Field>,
) : Serializable
