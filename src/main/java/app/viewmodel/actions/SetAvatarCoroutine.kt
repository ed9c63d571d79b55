/*
 * Changes the account avatar in two steps: the picture at path is uploaded, then a non-empty URL
 * is written to the caller's avatarUrl holder and saved as the avatar field. SetAvatarCoroutine
 * wraps this as a request step.
 */
package app.viewmodel.actions

import kotlinx.coroutines.CoroutineScope

import com.bravarex.chat.core.data.bean.Field
import com.bravarex.chat.vm.AccountViewModel
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.exception.ApiException
import kotlin.jvm.internal.Ref

suspend fun AccountViewModel.setAvatar(path: String, avatarUrl: Ref.ObjectRef<String>): Result<String> {
    val avatar = uploadFile(path, 1)
    // An empty URL ends here, so avatarUrl keeps its old value.
    if (avatar.isEmpty()) {
        return Result.Error(ApiException("upload fail"))
    }
    avatarUrl.element = avatar
    val field = Field("avatar", avatar, 1)
    return uploadFields(listOf(field))
}

/** The request step of an avatar change: uploads the picture, then saves its URL. */
class SetAvatarCoroutine(
    private val viewModel: AccountViewModel,
    private val path: String,
    private val avatarUrl: Ref.ObjectRef<String>
) : suspend (CoroutineScope) -> Result<String> {
    override suspend fun invoke(scope: CoroutineScope): Result<String> = viewModel.setAvatar(path, avatarUrl)
}
