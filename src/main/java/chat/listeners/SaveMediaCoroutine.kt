/*
 * Saves the gallery's media. It chooses a load source from the message, the message index or the
 * url, then observes the result with a download observer tied to the view. SaveMediaCoroutine lets
 * a coroutine builder run it.
 */
package chat.listeners

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import app.download.MediaDecryptor
import app.net.connection.VideoDownloadObserver
import com.bravarex.chat.media.ImageGalleryFragment

suspend fun ImageGalleryFragment.saveMediaCoroutine(view: View) {
    // A messageId of -1 means the whole chatMessage is loaded instead of the entry at messageId.
    val liveData = if (chatMessage != null && messageId == -1) {
        MediaDecryptor.loadMessage(chatMessage!!)
    } else if (forwardMsg != null) {
        MediaDecryptor.loadMessageAt(chatMessage!!, messageId)
    } else {
        // With no url the method returns without observing anything.
        url?.let { MediaDecryptor.loadMedia(it) } ?: return
    }
    liveData.observe(viewLifecycleOwner, VideoDownloadObserver(this, view))
}

/**
 * [saveMediaCoroutine] of [view] as a coroutine builder's block (the storage permission's grant
 * starts it); the continuation is not used.
 */
class SaveMediaCoroutine(
    private val fragment: ImageGalleryFragment,
    private val view: View,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.saveMediaCoroutine(view)
}
