/*
 * Setters only store options in fields, which are read when start runs, so they must come before
 * it. start calls onLoading, runs compress on the IO dispatcher and then reports on the scope's
 * main thread. A null result goes to onEmpty, a file to onSuccess, and any exception to onError.
 * compress decodes twice, first the bounds only and then a power-of-two subsample, before an exact
 * scale to the size limit.
 */
package app.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Compresses one picture into [targetDir] as a JPEG whose longer side is at most [maxSize] pixels:
 * `ImageCompressBuilder(context).load(uri).targetDir(dir).compressObserver { ... }.start()`.
 * The observer hears the start (loading), the file written (success), a failure (error, with the
 * source) or that the source gave no picture (empty). Runs in the context's lifecycle scope when
 * it has one.
 */
class ImageCompressBuilder(private val context: Context) {

    private var source: Uri? = null
    private var dir: String? = null
    /**
     * Default limit in pixels for the longer side of the written picture.
     */
    private var maxSize = 1280
    /**
     * JPEG quality from 0 to 100, passed straight to Bitmap.compress.
     */
    private var quality = 80
    /**
     * One observer per builder. compressObserver edits it in place, so a second call keeps the
     * callbacks the first one set unless it replaces them.
     */
    private val observer = CompressObserver()

    class CompressObserver {
        internal var onLoading: (() -> Unit)? = null
        internal var onSuccess: ((File) -> Unit)? = null
        internal var onError: ((Throwable, Uri?) -> Unit)? = null
        internal var onEmpty: (() -> Unit)? = null

        fun setOnLoading(action: () -> Unit) {
            onLoading = action
        }

        fun setOnSuccess(action: (File) -> Unit) {
            onSuccess = action
        }

        fun setOnError(action: (Throwable, Uri?) -> Unit) {
            onError = action
        }

        fun setOnEmpty(action: () -> Unit) {
            onEmpty = action
        }
    }

    fun load(uri: Uri?) = apply { source = uri }

    fun targetDir(path: String) = apply { dir = path }

    fun maxSize(pixels: Int) = apply { maxSize = pixels }

    fun quality(percent: Int) = apply { quality = percent }

    fun compressObserver(block: CompressObserver.() -> Unit) = apply { observer.block() }

    fun start() {
        // A context that is not a LifecycleOwner gets a fresh MainScope, which is not tied to any
        // lifecycle.
        val scope: CoroutineScope = (context as? LifecycleOwner)?.lifecycleScope ?: MainScope()
        scope.launch {
            observer.onLoading?.invoke()
            // Any exception thrown while opening, decoding or writing becomes a failure, which is
            // reported to onError with the source.
            val result = runCatching { withContext(Dispatchers.IO) { compress() } }
            result.onSuccess { file ->
                if (file == null) observer.onEmpty?.invoke() else observer.onSuccess?.invoke(file)
            }.onFailure { observer.onError?.invoke(it, source) }
        }
    }

    /** The written file, or null when there is no source or it decodes to no picture. */
    private fun compress(): File? {
        val uri = source ?: return null
        val resolver = context.contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        (resolver.openInputStream(uri) ?: return null).use { BitmapFactory.decodeStream(it, null, bounds) }
        // A source that is not a decodable picture leaves the bounds unset (0 or -1) and ends as
        // empty.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        // Doubles the sample only while the next halving would still leave the longer side at or
        // above maxSize. For 4000 px and 1280: 4000/2 = 2000 gives 2, then 4000/4 = 1000 stops.
        // The decoded picture is about 2000 px, never below the limit.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSize) sample *= 2
        val bitmap = resolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: return null
        val longer = maxOf(bitmap.width, bitmap.height)
        // Keeps the aspect ratio with integer math. A 2000×1500 decode becomes 2000·1280/2000 ×
        // 1500·1280/2000 = 1280×960.
        val scaled = if (longer > maxSize) {
            Bitmap.createScaledBitmap(
                bitmap, bitmap.width * maxSize / longer, bitmap.height * maxSize / longer, true
            )
        } else bitmap
        // Without targetDir the picture goes to the app's cache directory.
        val folder = File(dir ?: context.cacheDir.absolutePath).apply { if (!exists()) mkdirs() }
        val out = File(folder, "IMG_${System.currentTimeMillis()}.jpg")
        out.outputStream().use { scaled.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        // When no scaling happened, scaled is the same bitmap, so it is recycled only once, on the
        // next line.
        if (scaled !== bitmap) scaled.recycle()
        bitmap.recycle()
        return out
    }
}
