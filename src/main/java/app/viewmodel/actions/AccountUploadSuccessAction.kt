/*
 * Handles a successful upload by applying the shared avatar URL to the user info, then posting the
 * path.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.AccountViewModel
import kotlin.jvm.internal.Ref

class AccountUploadSuccessAction(
    private val avatarUrl: Ref.ObjectRef<String>,
    private val viewModel: AccountViewModel,
    private val path: String
) : ((String) -> Unit) {
    override fun invoke(it: String) {
        // With an empty URL the info update is skipped, but the path is still posted.
        if (avatarUrl.element.isNotEmpty()) {
            viewModel.updateInfo(UpdateInfoAction(avatarUrl))
        }
        viewModel.pathLiveData.value = path
    }
}
