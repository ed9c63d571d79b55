/*
 * Glide loader that turns a ForwardModel into an InputStream. buildLoadData keys each load on the
 * message's media URL or local path and hands the work to ChatDataFetcher. The fetcher opens the
 * local file when one exists. Otherwise it downloads the media URL with an OkHttpClient from the
 * root scope, adding a resize parameter for unencrypted OSS images and decrypting encrypted ones
 * with the model's target. The factory returns a new loader on each build.
 */
package glide.forward

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.bravarex.chat.core.data.model.localExists
import com.bravarex.chat.core.di.CoreInjector
import com.seltavex.architecture.di.getRootScope
import app.crypto.decrypt
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.runBlocking

class ForwardModelLoader : ModelLoader<ForwardModel, InputStream> {

    override fun buildLoadData(
        model: ForwardModel,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        // The cache key prefers the remote URL, so a message gets the same key whether its bytes
        // come from disk or the network.
        var key = model.forward.msg.mediaUrl ?: model.forward.msg.localUrl
        if (key == null) {
            key = ""
        }
        return ModelLoader.LoadData(ObjectKey(key), ChatDataFetcher(model))
    }

    /**
     * Accepts every ForwardModel.
     */
    override fun handles(model: ForwardModel): Boolean {
        return true
    }

    class ChatDataFetcher(private val model: ForwardModel) : DataFetcher<InputStream> {

        /**
         * Opened by loadData and closed by cleanup.
         */
        private var stream: InputStream? = null

        /**
         * Volatile so that a cancel from another thread is visible to the checks in loadData.
         */
        @Volatile
        private var cancelled: Boolean = false

        private val rootScope = getRootScope()

        private val qualifier = CoreInjector.httpClientQualifier
        private val client by lazy(LazyThreadSafetyMode.NONE) {
            rootScope.get<OkHttpClient>(qualifier)
        }

        override fun cleanup() {
            try {
                stream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        override fun cancel() {
            cancelled = true
        }

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            // runBlocking keeps the load synchronous on the calling thread, and the file open and
            // call.execute block that thread until they finish.
            runBlocking {
                try {
                    if (!cancelled) {
                        if (model.forward.localExists()) {
                            stream = FileInputStream(model.forward.msg.localUrl)
                        } else {
                            var url = model.forward.msg.mediaUrl ?: ""
                            // A $ENC$ marker flags encrypted content, which skips the resize and
                            // is decrypted below.
                            val encrypt = url.contains("\$ENC\$")
                            val isOss = url.contains("images.cdn.example")
                            // Ask the OSS host for a resized copy of unencrypted images
                            if (!encrypt && isOss && !url.contains("x-oss-process=")) {
                                // For example, .../a.jpg becomes
                                // .../a.jpg?x-oss-process=image/resize,w_1080, while .../a.jpg?v=2
                                // gets &x-oss-process=image/resize,w_1080 appended.
                                val split = if (url.contains("?")) "&" else "?"
                                url += "${split}x-oss-process=image/resize,w_1080"
                            }
                            // URLs that do not start with http fail here before any request is
                            // made.
                            if (!url.startsWith("http")) {
                                callback.onLoadFailed(Exception("url必须以http开头"))
                                return@runBlocking
                            }
                            val request = Request.Builder()
                                .url(url)
                                .build()
                            val call = client.newCall(request)
                            val response = call.execute()
                            // A status outside 200 to 299 closes the response and fails the load
                            // with the response message.
                            if (!response.isSuccessful) {
                                response.close()
                                callback.onLoadFailed(Exception("${response.message}"))
                                return@runBlocking
                            }
                            // The body stream stays open for Glide to read and becomes the stream
                            // that cleanup closes later, either directly or wrapped by decrypt.
                            val originStream = response.body?.byteStream()
                            if (originStream == null) {
                                callback.onLoadFailed(Exception(response.message))
                                return@runBlocking
                            }
                            stream = if (encrypt) decrypt(originStream, model.target) else originStream
                        }
                    }
                    // Checked again after loading, so a cancel that arrives during the download
                    // delivers null instead of the stream.
                    if (cancelled) {
                        callback.onDataReady(null)
                        return@runBlocking
                    }
                    callback.onDataReady(stream)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                }
            }
        }

        override fun getDataClass(): Class<InputStream> {
            return InputStream::class.java
        }

        /**
         * REMOTE is reported even when the bytes come from a local file.
         */
        override fun getDataSource(): DataSource {
            return DataSource.REMOTE
        }
    }

    class ForwardModelLoaderFactory : ModelLoaderFactory<ForwardModel, InputStream> {

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ForwardModel, InputStream> {
            return ForwardModelLoader()
        }

        override fun teardown() {
        }

    }

}
