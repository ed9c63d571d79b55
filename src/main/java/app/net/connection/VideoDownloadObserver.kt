package app.net.connection

import android.os.Environment
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.download.DownloadManager2
import com.bravarex.chat.R
import com.bravarex.chat.media.ImageGalleryFragment
import com.seltavex.architecture.data.LocalFile
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.ext.toast
import kotlinx.coroutines.launch
import java.io.File

/**
 * Saves the media of a gallery page once its local (decrypted) file is ready: the file is copied
 * into the gallery's folder and a toast tells how it went. The save button [view] stays disabled
 * while the file is loaded and saved.
 */
class VideoDownloadObserver(
    private val fragment: ImageGalleryFragment,
    private val view: View,
) : Observer<Result<LocalFile>> {

    override fun onChanged(value: Result<LocalFile>) {
        when (value) {
            is Result.Loading -> view.isEnabled = false
            is Result.Error -> {
                view.isEnabled = true
                fragment.toast(R.string.biz_picture_save_fail)
            }
            is Result.Success -> {
                val file = value.data.file ?: value.data.absolutePath?.let { File(it) }
                if (file == null || !file.exists()) {
                    view.isEnabled = true
                    fragment.toast(R.string.biz_picture_save_fail)
                    return
                }
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    val saved = DownloadManager2.saveStreamToFolder(
                        file.inputStream(), Environment.DIRECTORY_PICTURES, file.name
                    )
                    view.isEnabled = true
                    fragment.toast(if (saved.isSucceed()) R.string.biz_picture_save_success else R.string.biz_picture_save_fail)
                }
            }
        }
    }
}
