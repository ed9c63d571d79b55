package com.bravarex.chat.group

/**
 * Forwards to repository.setGroupRole, always passing null as its first argument.
 */
suspend fun GroupViewModel.changeGroupUserRoleContinuation(
    gid: Long, address: String, role: Int
): Any? {
    return repository.setGroupRole(null, gid, address, role)
}
