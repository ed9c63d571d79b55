package com.bravarex.chat.core.data.bean

import java.io.Serializable

/**
 * A related user (friend or blocked) as a contract query lists it: the address and when the
 * relation was made.
 */
data class UserAddress(
    val friendAddress: String,
    val createTime: Long,
    val groups: List<String>?,
) : Serializable {

    /** One page of related users; a full page means the next one starts after the last address. */
    data class Wrapper(val friends: List<UserAddress>?) : Serializable
}
