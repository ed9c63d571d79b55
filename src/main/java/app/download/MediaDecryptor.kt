package app.download

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.crypto.decrypt
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.contact
import com.bravarex.chat.core.data.po.MessageContent
import com.seltavex.architecture.Arch
import com.seltavex.architecture.data.LocalFile
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Collections

/**
 * Makes the media of chat messages local: a file already on the device is used as it is; else
 * it is fetched from its url. A url carrying [ENC_MARK] holds a file encrypted for the chat it was
 * sent in: it is fetched without the mark and decrypted with that chat's key. Each load answers a
 * LiveData that gets the local file once (or the error).
 */
object MediaDecryptor {

    /** The mark an uploader puts in the url of an encrypted file. */
    const val ENC_MARK = "\$ENC\$"

    private val client by lazy { OkHttpClient() }

    /** The urls being fetched now. */
    private val downloading: MutableSet<String> = Collections.synchronizedSet(HashSet())

    fun isDownloading(url: String): Boolean = url in downloading

    /** The local file of [message]'s media; its local url is set once fetched. */
    fun decrypt(message: ChatMessage): LiveData<Result<LocalFile>> =
        load(message.msg, message.contact) { message.msg.localUrl = it.absolutePath }

    /** Same as [decrypt]. */
    fun loadMedia(message: ChatMessage): LiveData<Result<LocalFile>> = decrypt(message)

    /** Same as [decrypt]. */
    fun loadMessage(message: ChatMessage): LiveData<Result<LocalFile>> = decrypt(message)

    /** The local file of the forwarded message at [index] in [message]. */
    fun loadMessageAt(message: ChatMessage, index: Int): LiveData<Result<LocalFile>> {
        val log = message.msg.forwardLogs[index]
        return load(log.msg, message.contact) { log.msg.localUrl = it.absolutePath }
    }

    /** The local file of a media [url] (a gallery shows no message). */
    fun loadMedia(url: String): LiveData<Result<LocalFile>> =
        load(MessageContent(mediaUrl = url), null) {}

    /**
     * Fetches a video; [keepInCache] false copies it to the movies folder of the app's storage as well.
     */
    fun downloadVideo(url: String, keepInCache: Boolean): LiveData<Result<LocalFile>> {
        val result = MutableLiveData<Result<LocalFile>>()
        GlobalScope.launch(Dispatchers.Main) {
            result.value = runCatching {
                val file = fetch(url, null)
                if (keepInCache) file else copyTo(file, Environment.DIRECTORY_MOVIES)
            }.toResult()
        }
        return result
    }

    /** Saves [message]'s file in the downloads folder of the app's storage. */
    suspend fun download(message: ChatMessage): Result<LocalFile> = runCatching {
        val local = message.msg.localUrl?.let { File(it) }?.takeIf { it.exists() }
            ?: fetch(message.msg.mediaUrl ?: throw IOException("no file"), message.contact)
        copyTo(local, Environment.DIRECTORY_DOWNLOADS, message.msg.fileName)
    }.toResult()

    private fun load(msg: MessageContent, key: String?, onLocal: (File) -> Unit): LiveData<Result<LocalFile>> {
        val result = MutableLiveData<Result<LocalFile>>()
        val local = msg.localUrl?.let { File(it) }?.takeIf { it.exists() }
        if (local != null) {
            result.value = Result.Success(LocalFile(local.absolutePath, local))
            return result
        }
        GlobalScope.launch(Dispatchers.Main) {
            result.value = runCatching {
                val url = msg.mediaUrl ?: throw IOException("no url")
                fetch(url, key, msg.fileName).also(onLocal)
            }.toResult()
        }
        return result
    }

    /** Fetches [url] into the cache (decrypted with [key] when it is marked). */
    private suspend fun fetch(url: String, key: String?, name: String? = null): File = withContext(Dispatchers.IO) {
        downloading.add(url)
        try {
            val encrypted = url.contains(ENC_MARK)
            val plain = url.replace(ENC_MARK, "")
            val request = Request.Builder().url(plain).build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                val body: InputStream = response.body?.byteStream() ?: throw IOException("empty body")
                val stream = if (encrypted) decrypt(body, key) else body
                val fileName = name ?: plain.substringAfterLast('/').substringBefore('?').ifEmpty { "media" }
                val dir = File(Arch.context.cacheDir, "media").apply { mkdirs() }
                val file = File(dir, "${plain.hashCode().toUInt()}_$fileName")
                stream.use { input -> file.outputStream().use { input.copyTo(it) } }
                file
            }
        } finally {
            downloading.remove(url)
        }
    }

    private suspend fun copyTo(file: File, folder: String, name: String? = null): File = withContext(Dispatchers.IO) {
        val dir = (Arch.context.getExternalFilesDir(folder) ?: File(Arch.context.filesDir, folder)).apply { mkdirs() }
        val target = File(dir, name?.let { File(it).name }?.takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: file.name)
        file.copyTo(target, overwrite = true)
    }

    private fun kotlin.Result<File>.toResult(): Result<LocalFile> = fold(
        { Result.Success(LocalFile(it.absolutePath, it)) },
        { Result.Error(it as? Exception ?: Exception(it)) }
    )
}
