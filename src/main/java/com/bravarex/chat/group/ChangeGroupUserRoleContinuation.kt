package com.bravarex.chat.group

/**
 * Forwards to repository.changeGroupUserRole, always passing null as its first argument.
 */
suspend fun GroupViewModel.changeGroupUserRoleContinuation(
    gid: Long, address: String, role: Int
): Any? {
    return repository.changeGroupUserRole(null, gid, address, role)
}
