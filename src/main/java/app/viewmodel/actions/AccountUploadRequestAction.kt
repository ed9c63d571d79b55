/*
 * Configures an avatar upload: SetAvatarCoroutine runs as the request and
 * AccountUploadSuccessAction handles success, both sharing one avatarUrl holder, so anything the
 * request writes there is visible on success.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.AccountViewModel
import com.seltavex.architecture.mvvm.RequestDSL
import kotlin.jvm.internal.Ref

class AccountUploadRequestAction(
    private val viewModel: AccountViewModel,
    private val path: String,
    private val avatarUrl: Ref.ObjectRef<String>
) :
    ((RequestDSL<String>) -> Unit) {
    override fun invoke(it: RequestDSL<String>) {
        it.onRequest(SetAvatarCoroutine(viewModel, path, avatarUrl))
        it.onSuccess(AccountUploadSuccessAction(avatarUrl, viewModel, path))
    }
}
