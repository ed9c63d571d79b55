/*
 * Sends a chat message over HTTP and records its outcome. sendMessage builds the push URL, gets a
 * protobuf-wrapped and optionally encrypted body from buildByteArray, and posts it through
 * sendTracked and executeWithRetry. It then ends in updateMessageState, which saves the new state
 * to the database and notifies MessageSubscription. pendingMessages is shared across all instances
 * and holds each message from just before it is posted until its state is written. retryCounts
 * holds the attempt count for each request while that request is being sent. Calls to
 * LoginController, including getServerInfo, go to delegate.
 */
package app.chat.logic

import android.net.Uri
import chat33.comet.Socket
import app.chat.codec.MessageEncoder
import com.bravarex.chat.core.data.bean.SendMsgReply
import com.bravarex.chat.core.data.bean.pubKey
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.contact
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.exception.ApiException
import com.seltavex.architecture.net.HttpResult
import com.seltavex.architecture.util.logD
import com.seltavex.architecture.util.logE
import com.seltavex.architecture.util.logV
import app.contact.ContactManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.net.ProtoLogger
import app.net.extractAuthority
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Response
import java.io.IOException
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import chat.session.LoginController
import app.storage.ChatConstants
import app.storage.DatabaseHolder
import java.util.concurrent.ConcurrentHashMap

class HttpSender (
    private val client: OkHttpClient,
    private val delegate: LoginController,
    private val contactManager: ContactManager,
    private val gson: Gson
) : LoginController  by  delegate {

    companion object {
        private const val API_SEND_MSG = "/record/push2"

        /**
         * Keyed by msgId. An entry is added in sendMessage and removed in updateMessageState, on
         * both the success and the failure path.
         */
        val pendingMessages = ConcurrentHashMap<String, ChatMessage>()
    }

    /**
     * sendTracked sets the count to 1 and removes it in its finally block, so an entry exists only
     * while one send is in progress.
     */
    private val retryCounts = ConcurrentHashMap<Request, Int>()


    /**
     * The subclass keeps the full generic type, so Gson can build HttpResult with a Map payload.
     */
    private class ResultTypeToken : TypeToken<HttpResult<Map<String, Any>>>()

    /** Cancels the call when the waiting coroutine is cancelled. */
    private class CancelHandler(private val call: Call) : (Throwable?) -> Unit {
        override fun invoke(cause: Throwable?) {
            call.cancel()
        }
    }

    /** Resumes the waiting coroutine with the reply body, or with the transport failure. */
    private class Callback(private val cont: CancellableContinuation<String>) : okhttp3.Callback {
        override fun onFailure(call: Call, e: IOException) {
            if (cont.isActive) cont.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            val body = try {
                response.use {
                    // A non-2xx reply is turned into an IOException, so executeWithRetry retries
                    // it just like a transport failure.
                    if (!it.isSuccessful) throw IOException("HTTP " + it.code)
                    // A missing body becomes an empty string. That string then fails parsing in
                    // executeWithRetry and becomes ApiException(5).
                    it.body?.string() ?: ""
                }
            } catch (e: IOException) {
                if (cont.isActive) cont.resumeWithException(e)
                return
            }
            // The isActive checks stop a cancelled continuation from being resumed.
            if (cont.isActive) cont.resume(body)
        }
    }

    /**
     * This seeds the attempt counter that executeWithRetry reads, and the finally block clears it
     * even if sending throws.
     */
    private suspend fun sendTracked(request: Request): Result<Map<String, Any>> {
        retryCounts[request] = 1
        return try {
            executeWithRetry(request, delayMillis = 1000L)
        } finally {
            retryCounts.remove(request)
        }
    }

    private suspend fun executeWithRetry(
        request: Request,
        delayMillis: Long
    ): Result<Map<String, Any>> {
        val call = client.newCall(request)
        val json = try {
            suspendCancellableCoroutine<String> { cont ->
                cont.invokeOnCancellation(CancelHandler(call))
                call.enqueue(Callback(cont))
            }
        } catch (e: Exception) {
            // The delay doubles on each attempt. The waits are 1000, 2000, 4000, 8000, 16000 and
            // 32000 ms, so there are seven attempts in all. When the seventh fails, its count is
            // already 7, and the last error is returned.
            val currentCount = retryCounts[request] ?: 1
            if (currentCount >= 7) {
                logE("HttpSender", "Failed after trying to send 7 times")
                return Result.Error(e)
            }
            // 退避并重试
            kotlinx.coroutines.delay(delayMillis)
            val nextCount = currentCount + 1
            logV("HttpSender", "$nextCount attempt to send")
            retryCounts[request] = nextCount
            return executeWithRetry(request, delayMillis * 2)
        }
        return try {
            val parsed = gson.fromJson(json, ResultTypeToken().type) as HttpResult<Map<String, Any>>
            // Only code 0 counts as success and passes the data through. Any other code becomes an
            // ApiException carrying the server's message.
            if (parsed.code == 0) {
                Result.Success(parsed.data)
            } else {
                Result.Error(ApiException(parsed.message))
            }
        } catch (e: Exception) {
            // Malformed JSON, or an empty body that Gson parses to null, ends up here.
            Result.Error(ApiException(5))
        }
    }

    suspend fun sendMessage(host: String, message: ChatMessage) {
        // state 1 marks the message as failed
        val uri = try{
            Uri.parse(host)
        } catch (e: Exception){
            updateMessageState(message,0,message.datetime,1)
            return
        }
        // The path is replaced by the push endpoint, and the host's scheme and authority are kept.
        val url = uri.buildUpon().path(API_SEND_MSG).build().toString()
        // A host string with no http or https scheme cannot produce a usable URL, so the message
        // is marked failed at once.
        if (!url.startsWith("http")) {
            updateMessageState(message,0,message.datetime,1)
            return
        }
        val bodyBuilder = MultipartBody.Builder()
        bodyBuilder.setType(MultipartBody.FORM)
        val byteArray =   buildByteArray(message,url)
        val fileBody = byteArray.toRequestBody(null)
        // The protobuf bytes are sent as a file part named "message" with no media type.
        bodyBuilder.addFormDataPart("message","message", fileBody)
        val request = Request.Builder().url(url).apply { post(bodyBuilder.build()) }.build()
        // The message is registered before the request starts, so others can see it as in flight
        // during the retries.
        pendingMessages[message.msgId] = message
        // coroutineScope waits for the launched child, so sendMessage returns only after the
        // message's state has been updated.
        coroutineScope {
            launch(Dispatchers.IO) {
                val result = sendTracked(request)
                if (!result.isSucceed()) {
                    updateMessageState(message, 0, message.datetime, 1)
                } else {
                    val data = result.data()
                    // The reply map is converted to SendMsgReply by serializing it back to JSON
                    // and parsing that.
                    val sendMsgReply = gson.fromJson(gson.toJson(data), SendMsgReply::class.java)
                    // state 3 if the reply's log id was already recorded, otherwise 2
                    val state = if(MessageSubscription.processedIds.remove(sendMsgReply.logId)){
                        3
                    }else{
                        2
                    }
                    updateMessageState(message, sendMsgReply.logId, sendMsgReply.datetime, state)
                    logD("msg:[${host.extractAuthority()}] Http Receive|", "$sendMsgReply")
                }
                result.dataOrNull()
            }
        }
    }

    private suspend fun buildByteArray(message: ChatMessage, url: String): ByteArray {
        // With encryption off, the DH encoder still runs, but both keys are null.
        val body = if (!ChatConstants.encryptEnabled) {
            MessageEncoder.encodeWithDhKey(message,null,null)
        } else {
            // channel type 0 is a one-to-one chat, any other a group
            if (message.channelType != 0) {
                // Group messages use the group's AES key. One-to-one messages use the peer's
                // public key together with the local private key from getServerInfo.
                val groupInfo = contactManager.getGroupInfo(message.contact)
                MessageEncoder.encodeWithAesKey(message, groupInfo.key)
            } else {
                val userInfo = contactManager.getUserInfo(message.contact, true)
                MessageEncoder.encodeWithDhKey(message, userInfo.pubKey, getServerInfo().privateKey)
            }
        }
        // This wraps the encoded body in a Socket.Proto frame, with seq and ack set to zero.
        val proto = Socket.Proto.newBuilder().also {
            it.ver = 1
            it.op = 7
            it.seq = 0
            it.ack = 0
            it.body = body.toByteString()
        }.build()
        ProtoLogger.logPacket(proto, "[${url.extractAuthority()}] Http Send   ")
        return proto.toByteArray()
    }

    /**
     * This changes the message object in place and then saves its logId, datetime and state. On
     * the failure path the caller passes logId 0 and keeps the original datetime. The recent
     * session row is matched by contact and channelType.
     */
    suspend fun updateMessageState(message: ChatMessage, logId: Long, mark: Long, state: Int) {
        message.logId = logId
        message.datetime = mark
        message.state = state
        DatabaseHolder.database().messageDao().updateLogIdAndState(
            message.msgId, message.logId, message.datetime, message.state)
        DatabaseHolder.database().recentSessionDao().updateLogId(
            message.logId, message.contact, message.channelType)
        pendingMessages.remove(message.msgId)
        MessageSubscription.updateState(message)
    }
}
