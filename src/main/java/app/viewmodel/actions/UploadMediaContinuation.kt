/*
 * Suspending wrapper that calls viewModel.uploadMedia with null and 0.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.AccountViewModel

class UploadMediaContinuation(private val viewModel: AccountViewModel) {

    suspend operator fun invoke() {
        viewModel.uploadMedia(null, 0)
    }
}
