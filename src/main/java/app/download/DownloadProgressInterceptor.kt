package app.download

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * An OkHttp interceptor that reports how far the body of a download has been read: a request
 * tagged with a key (Request.Builder.tag) tells [listener] the share read so far (0..1) under that
 * key. Requests with no tag, and bodies of unknown length, report nothing.
 */
class DownloadProgressInterceptor(private val listener: Listener) : Interceptor {

    /** Hears the progress of the downloads. */
    interface Listener {
        fun onProgress(key: Any, newProgress: Float)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val key = request.tag() ?: return response
        val body = response.body ?: return response
        if (body.contentLength() <= 0) return response
        return response.newBuilder().body(ProgressBody(body, key)).build()
    }

    private inner class ProgressBody(private val body: ResponseBody, private val key: Any) : ResponseBody() {
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                var read = 0L
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val count = super.read(sink, byteCount)
                    if (count > 0) read += count
                    listener.onProgress(key, if (count == -1L) 1f else read.toFloat() / body.contentLength())
                    return count
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun source(): BufferedSource = source
    }
}
