package app.group.action

import com.bravarex.chat.group.GroupViewModel

/**
 * Passes address as the third argument of changeGroupOwner, with null as the first.
 */
suspend fun GroupViewModel.changeOwnerCoroutine(gid: Long, address: String) =
    repository.changeGroupOwner(null, gid, address)
