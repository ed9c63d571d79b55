/*
 * Builds an avatar request: EditGroupAvatarCoroutine does the work with the group id and local
 * path, and on success that same path becomes avatarUrl.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel
import com.seltavex.architecture.mvvm.RequestDSL

internal class UploadGroupAvatarRequest(private val model: GroupViewModel, private val gid: Long, private val path: String) : Function1<Any?, Unit> {
    override fun invoke(request: Any?) {
        val dsl = request as RequestDSL<Any?>
        dsl.onRequest(EditGroupAvatarCoroutine(this.model, this.gid, this.path))
        dsl.onSuccess(PathValueSetter(this.model, this.path))
    }
}
