/*
 * Bridges an OkHttp asynchronous call into a suspended coroutine, resuming it once with either the
 * response body stream or an error.
 */
package app.download

import com.seltavex.architecture.data.Result
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.io.InputStream
import kotlin.coroutines.resume

/**
 * 响应回调
 */
internal class ResponseCallback(private val continuation: CancellableContinuation<Result<InputStream?>>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resume(Result.Error(e))
    }

    /**
     * A successful response is not closed here, because closing it would also close the byte
     * stream passed on; a failed one is closed first and reports the HTTP message.
     */
    override fun onResponse(call: Call, response: Response) {
        try {
            if (response.isSuccessful) {
                val body = response.body
                body?.let {
                    continuation.resume(Result.Success(body.byteStream()))
                } ?: continuation.resume(Result.Error(IOException("response body is null")))
            } else {
                response.close()
                continuation.resume(Result.Error(Exception(response.message)))
            }
        } catch (e: java.lang.Exception) {
            // Any exception thrown while handling the response is delivered as an Error result
            // instead of escaping into OkHttp.
            continuation.resume(Result.Error(e))
        }
    }
}
