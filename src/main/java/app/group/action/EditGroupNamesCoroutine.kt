/*
 * Edits a group's name and public name through the repository, returning its result.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel

internal suspend fun editGroupNamesCoroutine(model: GroupViewModel, gid: Long, name: String, publicName: String) =
    model.repository.editGroupNames(null, gid, name, publicName)
