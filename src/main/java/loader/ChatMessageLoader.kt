/*
 * Glide asks the factory for a loader, the loader's buildLoadData pairs a cache key with a new
 * fetcher for each request, and the fetcher opens the stream. loadData blocks its calling thread.
 * It takes the local file when usable, otherwise downloads mediaUrl over the injected OkHttp
 * client, and decrypts the stream when the url carries the encryption marker. The stream stays in
 * the fetcher until Glide calls cleanup, which closes it. cancel only raises a flag that loadData
 * checks before starting and again before handing data back.
 */
package loader

import app.crypto.decrypt
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.contact
import com.bravarex.chat.core.data.model.localExists
import com.bravarex.chat.core.di.CoreInjector
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.seltavex.architecture.di.getRootScope
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

/**
 * Loads the media of a chat message for Glide: the local file when it is on this device, else
 * the download, decrypted for the message's conversation when its URL marks it encrypted.
 */
class ChatMessageLoader : ModelLoader<ChatMessage, InputStream> {

    /**
     * The key prefers mediaUrl, then localUrl, then msgId. A message with only a local path like
     * "/sdcard/a.jpg" is cached under that path.
     */
    override fun buildLoadData(
        model: ChatMessage,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        val key = model.msg.mediaUrl ?: model.msg.localUrl ?: model.msgId
        return ModelLoader.LoadData(ObjectKey(key), ChatMessageFetcher(model))
    }

    /**
     * Every ChatMessage is accepted, so the fetcher must cope with messages that have no usable
     * url.
     */
    override fun handles(model: ChatMessage): Boolean = true

    class ChatMessageFetcher(private val model: ChatMessage) : DataFetcher<InputStream> {

        /**
         * Kept in a field so that cleanup can close whichever stream was opened.
         */
        private var stream: InputStream? = null

        /**
         * Written by cancel on another thread and read inside loadData, hence Volatile.
         */
        @Volatile
        private var cancelled: Boolean = false

        /**
         * Resolved on the first download only. NONE means no locking; the client is read only
         * inside loadData.
         */
        private val client by lazy(LazyThreadSafetyMode.NONE) {
            getRootScope().get<OkHttpClient>(CoreInjector.httpClientQualifier)
        }

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            runBlocking {
                try {
                    if (!cancelled) {
                        if (localExists(model) && !model.msg.localUrl!!.startsWith("content://")) {
                            stream = FileInputStream(model.msg.localUrl)
                        } else {
                            val url = model.msg.mediaUrl ?: ""
                            // An empty or missing mediaUrl becomes "" and fails here.
                            if (!url.startsWith("http")) {
                                callback.onLoadFailed(Exception("url必须以http开头"))
                                return@runBlocking
                            }
                            val response = client.newCall(Request.Builder().url(url).build()).execute()
                            val origin = response.body?.byteStream()
                            // The response is closed before reporting, and the failure carries the
                            // HTTP status message.
                            if (!response.isSuccessful || origin == null) {
                                response.close()
                                callback.onLoadFailed(Exception(response.message))
                                return@runBlocking
                            }
                            // "\$ENC\$" is the literal text $ENC$ in the url; the downloaded
                            // stream is then decrypted with the message's contact.
                            stream = if (url.contains("\$ENC\$")) decrypt(origin, model.contact) else origin
                        }
                    }
                    // If cancelled, Glide gets null, but the opened stream stays in the field so
                    // cleanup still closes it.
                    callback.onDataReady(if (cancelled) null else stream)
                } catch (e: Exception) {
                    // Covers network, file and decryption errors alike.
                    callback.onLoadFailed(e)
                }
            }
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

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

        override fun getDataSource(): DataSource = DataSource.REMOTE
    }

    /**
     * Each build returns a new loader that holds no state, so teardown has nothing to release.
     */
    class ChatMessageLoaderFactory : ModelLoaderFactory<ChatMessage, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ChatMessage, InputStream> =
            ChatMessageLoader()

        override fun teardown() {
        }
    }
}
