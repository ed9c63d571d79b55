package com.bravarex.chat.router

/**
 * The extra names the routed screens read (their @Autowired names).
 */
object RouterKey {
    const val KEY_GROUP_ID = "groupId"
    const val KEY_GROUP_NAME = "name"
    const val KEY_ADDRESS = "address"
}
