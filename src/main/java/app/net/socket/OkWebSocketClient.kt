/*
 * Keeps one OkHttp WebSocket open to a fixed URL, frames outgoing protobuf messages with a 20-byte
 * binary header, and passes incoming frames, opens and errors to the inherited listeners. Socket
 * callbacks arrive on OkHttp threads and are checked against the current socket. They then go
 * through dispatch to a dedicated HandlerThread, where WorkerHandler calls the listeners.
 * Reconnects are timed on a main-looper handler: an unplanned close goes through shutdown(false)
 * and scheduleReconnect with growing delays, while onDisconnected and a mode-1 ReconnectRunnable
 * replace the socket at once. release is final: the closed flag stops later events, reconnects and
 * the worker thread.
 */
package app.net.socket

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import chat33.comet.Socket
import com.seltavex.architecture.exception.ApiException
import app.net.connection.BaseConnection
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import app.net.MessageUtils
import app.net.ProtoLogger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString

class OkWebSocketClient(
    private val url: String,
    private val client: OkHttpClient,
) : BaseConnection() {
    /**
     * Worker thread that runs WorkerHandler; it is started in init and quit by release.
     */
    private val thread: HandlerThread
    /**
     * Stays true until the first onOpen, so connect opens a plain socket until one has opened, and
     * after that goes through reconnectTask.
     */
    private val firstConnect = AtomicBoolean(true)

    /**
     * Replaced on every reconnect, and the listener callbacks compare against it to drop events
     * from replaced sockets; it is written from several threads and read on OkHttp threads.
     */
    @Volatile
    private lateinit var webSocket: WebSocket
    private val request: Request
    private val listener: SocketListener
    /**
     * Source of outgoing sequence numbers; onOpen resets it to 0, so the first generated seq after
     * a connect is 1.
     */
    private val sequence = AtomicInteger(0)
    private val workerHandler: WorkerHandler
    /**
     * A single shared mode-0 instance, so removeCallbacks can cancel any of its pending posts.
     */
    private val reconnectTask: Runnable
    /**
     * Set false only by release, which turns scheduleReconnect and mode-0 reconnects into no-ops.
     */
    private val running = AtomicBoolean(true)
    /**
     * Set once by release; after that, onDisconnected and dispatch return at once.
     */
    private val closed = AtomicBoolean(false)
    /**
     * Reconnect tasks are posted here, so they run on the main thread.
     */
    private val uiHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun connect() {
        if (firstConnect.get()) {
            webSocket = client.newWebSocket(request, listener)
        } else {
            // Runs synchronously on the caller's thread and cancels the current socket before
            // opening a new one.
            reconnectTask.run()
        }
    }



    /**
     * Ignored after release. Removing the pending task avoids a duplicate post. A current socket is
     * replaced at once (retryCount 1 counts that attempt) before the old one is cancelled, so the
     * old socket's callbacks fail the identity check.
     */
    override fun onDisconnected() {
        if (closed.get())return
        running.set(true)
        retryCount = 0
        uiHandler.removeCallbacks(reconnectTask)
        state = 2
        stateLiveData.postValue(2)
        if (::webSocket.isInitialized) {
            val old = webSocket
            retryCount = 1
            webSocket = client.newWebSocket(request, listener)
            kotlin.runCatching {
                old.cancel()
            }
            return
        }
        // Reached only when no socket exists yet: retryCount is 0 here, so scheduleReconnect
        // raises it to 1 and posts the reconnect with no delay.
        scheduleReconnect()

    }

    /**
     * Wraps message in a Proto and frames it. Returns "$this-$seq" when the frame was handed to
     * the socket, and null when extra is null, the state is not 3 or the connection is stale. A
     * missing or zero SEQ takes the next counter value and is written back into extra.
     */
    override fun decodeMessage(message: ByteArray, extra: Bundle?): String? {
        extra ?: return null
        var seq = extra.getInt("SEQ")
        if (seq == 0) seq = sequence.incrementAndGet()
        val proto = Socket.Proto.newBuilder().apply {
            this.seq = seq
            ack = extra.getInt("ACK")
            op = extra.getInt("OPTION")
            ver = 1
            body = com.google.protobuf.ByteString.copyFrom(message, 0, message.size)
        }.build()
        extra.putInt("SEQ", seq)
        val hash = "$this-$seq"

        // header: packet length, header length (20), version, operation, sequence, ack
        val packSize = proto.body.size() + 20
        // Each field is written into a big-endian buffer, rewound and copied out; the cast to
        // Buffer binds rewind to the base-class method, which older Java runtimes also provide.
        val packSizeBytes = ByteArray(4)
        val packSizeBuffer = ByteBuffer.allocate(4)
        packSizeBuffer.order(ByteOrder.BIG_ENDIAN)
        packSizeBuffer.putInt(packSize)
        (packSizeBuffer as Buffer).rewind()
        packSizeBuffer.get(packSizeBytes)
        val headerLenBytes = ByteArray(2)
        val headerLenBuffer = ByteBuffer.allocate(2)
        headerLenBuffer.order(ByteOrder.BIG_ENDIAN)
        headerLenBuffer.putShort(20)
        (headerLenBuffer as Buffer).rewind()
        headerLenBuffer.get(headerLenBytes)
        val versionBytes = ByteArray(2)
        val versionBuffer = ByteBuffer.allocate(2)
        versionBuffer.order(ByteOrder.BIG_ENDIAN)
        versionBuffer.putShort(proto.ver.toShort())
        (versionBuffer as Buffer).rewind()
        versionBuffer.get(versionBytes)
        val opBytes = ByteArray(4)
        val opBuffer = ByteBuffer.allocate(4)
        opBuffer.order(ByteOrder.BIG_ENDIAN)
        opBuffer.putInt(proto.op)
        (opBuffer as Buffer).rewind()
        opBuffer.get(opBytes)
        val seqBytes = ByteArray(4)
        val seqBuffer = ByteBuffer.allocate(4)
        seqBuffer.order(ByteOrder.BIG_ENDIAN)
        seqBuffer.putInt(proto.seq)
        (seqBuffer as Buffer).rewind()
        seqBuffer.get(seqBytes)
        val ackBytes = ByteArray(4)
        val ackBuffer = ByteBuffer.allocate(4)
        ackBuffer.order(ByteOrder.BIG_ENDIAN)
        ackBuffer.putInt(proto.ack)
        (ackBuffer as Buffer).rewind()
        ackBuffer.get(ackBytes)
        // Concatenated in header order: 4 + 2 + 2 + 4 + 4 + 4 = 20 bytes.
        val head = packSizeBytes + headerLenBytes + versionBytes + opBytes + seqBytes + ackBytes
        val body = proto.body.toByteArray()
        val data = head + body

        // Sends only in state 3, the value onOpen sets.
        if (state == 3) {
            // When isTimedOut(90000L) is true, the send is dropped and a forced mode-1 reconnect
            // is posted instead.
            if (isTimedOut(90000L)){
                com.tencent.mars.xlog.a_2.f("ARCH_LOG::${OkWebSocketClient::class.java.simpleName}", "send skipped, stale connection (no data >90s), force reconnect ${MessageUtils.extractAuthority(url)}")
                uiHandler.post(ReconnectRunnable(this, 1))
                return null
            }
            webSocket.send(data.toByteString(0,data.size))
            val authority = MessageUtils.extractAuthority(url)
            val name = toString()
            // The log tag uses the last five characters of toString, which change with each new
            // socket.
            ProtoLogger.logPacket(proto, "[$authority] #${name.substring(name.length - 5)} Send ")
            return hash
        } else {
            return null
        }
    }


    /**
     * Order matters: the thread must be started before thread.looper is read for WorkerHandler,
     * and request and listener must exist before connect uses them.
     */
    init {
        val threadId = threadCounter.incrementAndGet()
        thread = HandlerThread("OKWebSocket-thread-$threadId")
        request = Request.Builder().apply {
            this.url(url)
        }.build()
        listener = SocketListener(url)
        thread.start()
        workerHandler = WorkerHandler(this, thread.looper)
        reconnectTask = ReconnectRunnable(this, 0)
    }


    /**
     * Only activation is handled; it posts a forced mode-1 reconnect when canRetry() is false or
     * isTimedOut(60000L) is true.
     */
    override fun setActive(active: Boolean) {
        if (!active)return
        if (!canRetry() || isTimedOut(60000L)){
            uiHandler.post(ReconnectRunnable(this, 1))
        }

    }

    /**
     * With closeByApp, the flags are set first, so callbacks from the closing socket neither
     * dispatch nor reschedule. Then the socket is closed with code 1000 and cancelled, the
     * listeners are cleared and the worker thread quits after its queued messages. This path reads
     * webSocket, so connect must have run. Without closeByApp it only sets state 2 and schedules a
     * reconnect.
     */
    private fun shutdown(closeByApp: Boolean) {
        state = 2
        if (closeByApp) {
            closed.set(true)
            running.set(false)
            uiHandler.removeCallbacks(reconnectTask)
            webSocket.close(1000, "app close")
            webSocket.cancel()
            listeners.clear()
            thread.quitSafely()
            stateLiveData.postValue(2)
            return
        }
        scheduleReconnect()
    }

    /**
     * Each call raises retryCount and picks the delay from the new count: 1 posts at once, 2 to 9
     * wait 1 s, 10 to 29 wait 5 s, 30 to 49 wait 15 s, and 50 or more wait 60 s. For example, a
     * count of 9 becomes 10 and waits 5000 ms.
     */
    private fun scheduleReconnect() {
        if (!running.get())return
        val nextRetryCount = retryCount + 1

        retryCount = nextRetryCount
        val duration = when {
            nextRetryCount  == 1-> 0L
            nextRetryCount  < 10-> 1000L
            nextRetryCount  < 30-> 5000L
            nextRetryCount  < 50-> 15*1000L
            else -> 60 *1000L
        }

        if (duration == 0L) {
            uiHandler.post(reconnectTask)
        } else {
            uiHandler.postDelayed(reconnectTask, duration)
        }
        // From the fourth attempt on, stateLiveData also receives 1.
        if (retryCount > 3) {
            stateLiveData.postValue(1)
        }
    }

    override fun release() {
        shutdown(true)
    }

    /**
     * Uses the identity hash of the current socket, so the name changes after each reconnect;
     * webSocket must already be assigned.
     */
    override fun toString(): String {
        return "OKWebSocket@${System.identityHashCode(webSocket)}"
    }


    /**
     * Runs on the worker thread and turns dispatch codes into listener calls. Code 2 from onOpen
     * carries the URL, and code 1 from onMessage carries a (url, payload) pair whose bytes are
     * copied to an array once for all listeners. Code 3 from close and failure carries a (url,
     * code, reason) triple, which becomes an ApiException.
     */
    private class WorkerHandler(private val client: OkWebSocketClient, looper: Looper) :
        Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                2 -> client.listeners.forEach {
                    it.onConnected(msg.obj as String)
                }
                1 -> {
                    val pair = msg.obj as Pair<*, *>
                    val message = pair.second as ByteString
                    com.tencent.mars.xlog.a_2.e("ARCH_LOG::${WorkerHandler::class.java.simpleName}", "收到消息，${message}")
                    val byteArray = message.toByteArray()
                    client.listeners.forEach {
                        it.onMessageReceived(pair.first as String, byteArray)
                    }
                }
                3 -> {
                    val triple = msg.obj as Triple<*, *, *>
                    client.listeners.forEach {
                        it.onError(triple.first as String, ApiException(triple.second as Int, triple.third as String))
                    }
                }

            }
        }
    }

    /**
     * Every callback first compares its socket with the current one, so events from a replaced or
     * cancelled socket are ignored.
     */
    private inner class SocketListener(private val url: String) : WebSocketListener() {
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            if (webSocket !== this@OkWebSocketClient.webSocket)return
            val message = "连接关闭，$url，${code}, $reason"
            com.tencent.mars.xlog.a_2.d("ARCH_LOG::${SocketListener::class.java.simpleName}", message)
            // An unplanned close sets state 2 and lets scheduleReconnect time the retry; listeners
            // then get the close code and reason as an error.
            shutdown(closeByApp = false)
            dispatch(this@OkWebSocketClient, 3, Triple(url,code,reason))
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            if (webSocket !== this@OkWebSocketClient.webSocket)return
            val message = "连接关闭中，$url，${code}, $reason"
            com.tencent.mars.xlog.a_2.d("ARCH_LOG::${SocketListener::class.java.simpleName}", message)
            shutdown(closeByApp = false)
            dispatch(this@OkWebSocketClient, 3, Triple(url,code,reason))
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (webSocket !== this@OkWebSocketClient.webSocket)return
            val message = "连接异常，$url，${t.message}"
            com.tencent.mars.xlog.a_2.c("ARCH_LOG::${SocketListener::class.java.simpleName}", message)
            shutdown(closeByApp = false)
            // Failures report code 0, and an empty reason when the throwable has no message.
            dispatch(this@OkWebSocketClient, 3, Triple(url,0,t.message?:""))
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            if (webSocket !== this@OkWebSocketClient.webSocket)return
            // Refreshes lastActiveTime, which onOpen also sets.
            lastActiveTime.set(System.currentTimeMillis())
            // The first 6 bytes of each incoming frame are dropped; only the rest reaches
            // listeners.
            val payload = bytes.substring(6, bytes.size)
            dispatch(this@OkWebSocketClient, 1, Pair(url, payload))
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            if (webSocket !== this@OkWebSocketClient.webSocket)return
            val message = "连接成功，$url"
            com.tencent.mars.xlog.a_2.d("ARCH_LOG::${SocketListener::class.java.simpleName}", message)
            lastActiveTime.set(System.currentTimeMillis())
            // A new connection restarts the outgoing sequence and clears retry state. Removing
            // reconnectTask keeps a pending task from replacing the socket that just opened.
            sequence.set(0)
            firstConnect.compareAndSet(true, false)
            state = 3
            stateLiveData.postValue(3)
            uiHandler.removeCallbacks(reconnectTask)
            retryCount = 0
            running.set(true)
            dispatch(this@OkWebSocketClient, 2, url)
        }
    }

    /**
     * Mode 0 opens a new socket for the same request, unless the client was released; mode 1
     * forces a reconnect through onDisconnected, which drops the old socket.
     */
    private class ReconnectRunnable(private val client: OkWebSocketClient, private val mode: Int) : Runnable {
        override fun run() {
            if (mode == 1) {
                client.onDisconnected()
                return
            }
            if (client.closed.get() || !client.running.get()) return
            if (client::webSocket.isInitialized) {
                // The previous socket is cancelled first; any error from cancel is ignored, so the
                // new socket is still opened.
                kotlin.runCatching { client.webSocket.cancel() }
            }
            client.webSocket = client.client.newWebSocket(client.request, client.listener)
        }
    }

    companion object {
        /**
         * Numbers the worker threads across all clients.
         */
        private val threadCounter = AtomicInteger(0)
        /**
         * Hands an event to the worker thread. The event is dropped after release or once the
         * thread has ended, and a failing send is logged instead of being thrown back into the
         * OkHttp callback.
         */
        private fun dispatch(client: OkWebSocketClient, what: Int, obj: Any?) {

            if (client.closed.get()||!client.thread.isAlive) return
            try {
                client.workerHandler.obtainMessage(what, obj).sendToTarget()
            } catch (e: Exception) {
                com.tencent.mars.xlog.a_2.c(
                    "ARCH_LOG::${OkWebSocketClient::class.java.simpleName}",
                    "OKWebSocket dispatch skip: ${e.message}"
                )
            }
        }
    }
}
