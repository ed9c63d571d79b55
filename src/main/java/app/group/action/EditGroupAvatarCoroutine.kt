/*
 * Changes a group's avatar in two steps: the image at path is uploaded for group gid, and the
 * returned address is then saved as the group's avatar through the repository.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.exception.ApiException
import kotlinx.coroutines.CoroutineScope

class EditGroupAvatarCoroutine(
    private val model: GroupViewModel,
    private val gid: Long, private val path: String
) : suspend (CoroutineScope) -> Result<Any?> {

    // The image is uploaded first; an empty address means the upload failed
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> =
        model.uploadGroupImage(gid, path, 1).let {
            // This return sits inside let but exits invoke itself, so the Error ends the call
            // before any edit request is sent.
            if (it.isEmpty()) return Result.Error(ApiException("upload fail"))
            return model.repository.editGroupAvatar(null, gid, it)
        }
}
