package com.bravarex.oss.sdk

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.download.MediaDecryptor
import app.storage.ChatConstants
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.router.oss.OssService
import com.seltavex.architecture.Arch
import com.seltavex.architecture.util.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URLConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Chat media and avatars on the object storage at [ChatConstants.ossUrl] ("chat.ossUrl"): a file
 * is PUT into [BUCKET] under "<audio|image|video|file by type>/<yyyyMMdd>/<uuid>.<ext>" with a URL
 * signed by a temporary access key of the storage's token service (GET /sts), and its public URL
 * is the result. A file encrypted for a chat (app.crypto.toEncryptFile names it "TMP_ENC_...")
 * gets [MediaDecryptor.ENC_MARK] in its URL, so receivers decrypt it. The chat server the callers
 * pass first does not change where a file goes.
 */
@Route(path = "/oss/fzm_oss")
class OssServiceImpl : OssService {

    private class Credentials(val endpoint: String, val id: String, val secret: String, val expiration: Long)

    private val client by lazy { OkHttpClient() }

    @Volatile
    private var credentials: Credentials? = null

    override fun init(context: Context) {}

    override suspend fun uploadUri(objectName: String, uri: Uri, type: Int): String =
        uploadUriWithProgress(objectName, uri, type) {}

    override suspend fun uploadFileWithProgress(objectName: String, localFile: String, type: Int, onProgress: (Float) -> Unit): String {
        val file = File(localFile)
        if (!file.isFile) throw IOException("no file $localFile")
        val url = put(file.name, file.length(), { file.inputStream() }, type, onProgress)
        return if (file.name.startsWith("TMP_ENC_")) "$url?${MediaDecryptor.ENC_MARK}" else url
    }

    override suspend fun uploadUriWithProgress(objectName: String, localFile: Uri, type: Int, onProgress: (Float) -> Unit): String {
        val info = FileUtils.queryFile(Arch.context, localFile.toString()) ?: throw IOException("no file $localFile")
        val name = info.getString(MediaStore.MediaColumns.DISPLAY_NAME) ?: localFile.lastPathSegment.orEmpty()
        val size = info.getLong(MediaStore.MediaColumns.SIZE).takeIf { it > 0 } ?: -1L
        return put(name, size, {
            Arch.context.contentResolver.openInputStream(localFile) ?: throw IOException("cannot read $localFile")
        }, type, onProgress)
    }

    override suspend fun downloadFile(objectName: String, saveFileName: String, type: Int, onProgress: (Float) -> Unit): String =
        withContext(Dispatchers.IO) {
            // A full URL is fetched as it is, an object name of the bucket by a signed URL.
            val url = if (objectName.startsWith("http")) objectName else signedUrl("GET", BUCKET, objectName).toString()
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) throw IOException("download $objectName: HTTP ${response.code}")
                val file = File(Arch.context.cacheDir, saveFileName).apply { parentFile?.mkdirs() }
                val total = body.contentLength()
                body.byteStream().use { input -> file.outputStream().use { copy(input, total, onProgress) { b, n -> it.write(b, 0, n) } } }
                file.absolutePath
            }
        }

    override suspend fun getSignedUrl(bucket: String, path: String): String =
        withContext(Dispatchers.IO) { signedUrl("GET", bucket, path.trimStart('/')).toString() }

    override suspend fun uploadImage(imageUrl: String, imageDir: String, type: Int): String? =
        uploadFileWithProgress(imageUrl, imageDir, type) {}

    /** PUTs what [open] reads ([size] bytes, -1 unknown) as a new object named after [name]; the result is its URL. */
    private suspend fun put(name: String, size: Long, open: () -> InputStream, type: Int, onProgress: (Float) -> Unit): String =
        withContext(Dispatchers.IO) {
            val ext = name.substringAfterLast('.', "").let { if (it.isEmpty()) "" else ".$it" }
            val key = "${DIRS.getOrElse(type) { DIRS.last() }}/${SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())}/${UUID.randomUUID()}$ext"
            val mediaType = (URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream").toMediaTypeOrNull()
            val body = object : RequestBody() {
                override fun contentType(): MediaType? = mediaType
                override fun contentLength(): Long = size
                override fun writeTo(sink: BufferedSink) {
                    open().use { copy(it, size, onProgress) { b, n -> sink.write(b, 0, n) } }
                }
            }
            client.newCall(Request.Builder().url(signedUrl("PUT", BUCKET, key)).put(body).build()).execute().use {
                if (!it.isSuccessful) throw IOException("upload $name: HTTP ${it.code}")
            }
            "${ChatConstants.ossUrl.trimEnd('/')}/$BUCKET/$key"
        }

    private fun copy(input: InputStream, total: Long, onProgress: (Float) -> Unit, write: (ByteArray, Int) -> Unit) {
        val buffer = ByteArray(8192)
        var done = 0L
        while (true) {
            val n = input.read(buffer)
            if (n < 0) break
            write(buffer, n)
            done += n
            if (total > 0) onProgress(done.toFloat() / total)
        }
    }

    /**
     * [key] of [bucket] for [method], signed until an hour from now: OSSAccessKeyId, Expires and
     * the hex HMAC-SHA256 of "METHOD\nExpires\n/bucket/key" under the access key's secret.
     */
    private fun signedUrl(method: String, bucket: String, key: String): HttpUrl {
        val access = accessKey()
        val expires = System.currentTimeMillis() / 1000 + 3600
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(access.secret.toByteArray(), "HmacSHA256")) }
        val signature = mac.doFinal("$method\n$expires\n/$bucket/$key".toByteArray())
            .joinToString("") { "%02x".format(it) }
        return access.endpoint.toHttpUrl().newBuilder().addPathSegment(bucket).addPathSegments(key)
            .addQueryParameter("OSSAccessKeyId", access.id)
            .addQueryParameter("Expires", expires.toString())
            .addQueryParameter("Signature", signature)
            .build()
    }

    /** The access key of the token service, asked again when it runs out or the endpoint changed. */
    private fun accessKey(): Credentials {
        val endpoint = ChatConstants.ossUrl.trimEnd('/')
        credentials?.takeIf { it.endpoint == endpoint && it.expiration > System.currentTimeMillis() / 1000 + 60 }?.let { return it }
        val json = client.newCall(Request.Builder().url("$endpoint/sts").build()).execute().use {
            if (!it.isSuccessful) throw IOException("access key: HTTP ${it.code}")
            JSONObject(it.body!!.string())
        }
        return Credentials(endpoint, json.getString("AccessKeyId"), json.getString("AccessKeySecret"), json.getLong("Expiration"))
            .also { credentials = it }
    }

    companion object {
        const val BUCKET = "chat"

        /** The object folder of each upload type (0 audio, 1 image, 2 video, 3 file). */
        private val DIRS = listOf("audio", "image", "video", "file")
    }
}
