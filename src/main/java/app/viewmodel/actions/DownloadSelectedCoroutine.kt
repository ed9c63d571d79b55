/*
 * Downloads each selected message through MediaDecryptor, then posts the downloads folder path and
 * dismisses.
 */
package app.viewmodel.actions

import android.os.Environment
import app.download.MediaDecryptor
import app.module.Constants
import com.bravarex.chat.vm.ChatFileViewModel

class DownloadSelectedCoroutine(private val viewModel: ChatFileViewModel) {

    suspend operator fun invoke() {
        viewModel.loading(true)
        // Iterating a snapshot keeps the loop stable if viewModel.messages changes while a
        // download suspends.
        for (item in ArrayList(viewModel.messages)) {
            MediaDecryptor.download(item)
        }
        viewModel.mediaList.value = Environment.DIRECTORY_DOWNLOADS + "/" + Constants.downloadDir
        viewModel.dismiss()
    }
}
