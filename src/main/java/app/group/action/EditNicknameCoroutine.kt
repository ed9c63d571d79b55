/*
 * Sets the user's nickname in a group, sending a null name as empty.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel

internal suspend fun editNicknameCoroutine(model: GroupViewModel, gid: Long, name: String?) =
    model.repository.editNicknameInGroup(null, gid, name ?: "")
