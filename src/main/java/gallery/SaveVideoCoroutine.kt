package gallery

import android.view.View
import app.download.MediaDecryptor
import com.bravarex.chat.R
import com.bravarex.chat.media.VideoGalleryFragment
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.ext.toast
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Saves the gallery's video to the movies folder of the app's storage. [view] (the save option)
 * stays disabled while the video is fetched; a second save of a url being fetched is refused.
 */
suspend fun VideoGalleryFragment.saveVideoCoroutine(view: View) {
    val source = url ?: return
    if (MediaDecryptor.isDownloading(source)) {
        toast(R.string.chat_tips_is_downloading)
        return
    }
    view.isEnabled = false
    MediaDecryptor.downloadVideo(source, false).observe(viewLifecycleOwner) { result ->
        view.isEnabled = true
        when {
            result.isSucceed() -> toast(R.string.chat_download_done)
            result is Result.Error -> toast(getString(R.string.chat_download_fail_with, result.error().message))
        }
    }
}

/**
 * [saveVideoCoroutine] of [view] as a coroutine builder's block (the storage permission's grant
 * starts it); the continuation is not used.
 */
class SaveVideoCoroutine(
    private val fragment: VideoGalleryFragment,
    private val view: View,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.saveVideoCoroutine(view)
}
