/*
 * Starts the fragment's video download unless one for the same url is already running, shows the
 * loading state and sends the LiveData results to an observer.
 */
package chat.listeners

import com.bravarex.chat.R
import com.bravarex.chat.media.VideoGalleryFragment
import com.seltavex.architecture.ext.toast

import app.download.MediaDecryptor
import app.net.connection.ObserverDispatcher

suspend fun VideoGalleryFragment.downloadVideoCoroutine() {
    // A null url is checked and downloaded as an empty string.
    if (MediaDecryptor.isDownloading(url ?: "")) {
        toast(R.string.chat_tips_is_downloading)
        return
    }
    this@downloadVideoCoroutine.loading(true)
    MediaDecryptor.downloadVideo(url ?: "", false).observe(viewLifecycleOwner, ObserverDispatcher(this@downloadVideoCoroutine))
}
