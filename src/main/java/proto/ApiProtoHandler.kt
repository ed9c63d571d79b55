package proto

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.chat.message.MessageType
import app.net.DaemonThreadFactory
import app.net.createOptionsBundle
import app.net.connection.ConfirmCallbackHub
import app.net.connection.Connection
import app.net.connection.ConnectionListener
import chat33.comet.Socket
import com.google.protobuf.ByteString
import com.seltavex.architecture.Arch
import com.seltavex.architecture.exception.ApiException
import com.seltavex.architecture.util.logE
import com.bravarex.chat.router.core.CoreService
import jalvatra.proto.Api
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import net.renvatec.MessageParser
import router.route
import socket.ResponseRegistry
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

/**
 * Reads the frames of every connection of [connectionManager]. A frame as it arrives has lost its
 * pack and header lengths: ver (2 bytes), op, seq, ack (4 each), body.
 *
 * On open it authenticates (op 1: AuthMsg with the signed token and the AuthExt of the core
 * service) and starts the heartbeat (op 3, every 30 s). The auth reply (op 2) goes to the core
 * service; a send reply (op 8) confirms the frame whose seq it acks; a pushed frame (op 9, an
 * Api.Proto) runs through [processors] and is receipted with op 10. A frame that wants an ack and
 * gets none within 15 s fails.
 */
class ApiProtoHandler(
    private val accountCheck: kotlin.jvm.functions.Function0<Boolean>,
    val connectionManager: ConfirmCallbackHub,
    private val processors: List<MessageParser<Api.Proto>>,
) : ConnectionListener, CoroutineScope {

    /** Frames sent and waiting for their ack: identifier to the connection they went out on. */
    val pendingRequests = ConcurrentHashMap<String, Connection>()
    val timeoutTasks = ConcurrentHashMap<String, Runnable>()
    val mainHandler = Handler(Looper.getMainLooper())
    var executor: ScheduledExecutorService? = null
        private set

    /** The heartbeat of each connection, by socket URL. */
    val futures = ConcurrentHashMap<String, Future<*>>()

    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    var coreServiceLazy: Lazy<CoreService?> = route("/core/service")
    private val coreService: CoreService? get() = coreServiceLazy.value

    /** Sockets that opened and got no auth reply yet; the next open reconnects with Connect. */
    private val authenticated = ConcurrentHashMap<String, Boolean>()

    init {
        connectionManager.addListener(this)
        connectionManager.onSent = { identifier, connection, options -> track(identifier, connection, options) }
    }

    private fun scheduler(): ScheduledExecutorService {
        val current = executor
        if (current != null && !current.isShutdown) return current
        return ScheduledThreadPoolExecutor(1, DaemonThreadFactory("chat-heartbeat", true)).also { executor = it }
    }

    override fun onConnected(event: String) {
        val connection = connectionManager.getConnection(event) ?: return
        if (!accountCheck.invoke()) return
        val service = coreService ?: return
        val auth = Socket.AuthMsg.newBuilder().apply {
            appId = Arch.context.packageName
            token = service.getDeviceId()
            ext = ByteString.copyFrom(service.getKey(authenticated[event] == null))
        }.build()
        connection.decodeMessage(auth.toByteArray(), createOptionsBundle(Socket.Command.Auth.number, 0, false))
        futures.remove(event)?.cancel(false)
        futures[event] = scheduler().scheduleAtFixedRate({
            connection.decodeMessage(ByteArray(0), createOptionsBundle(Socket.Command.Heartbeat.number, 0, false))
        }, 30, 30, TimeUnit.SECONDS)
    }

    override fun onMessageReceived(event: String, message: ByteArray) {
        if (message.size < 14) return
        val buffer = ByteBuffer.wrap(message)
        buffer.short
        val op = buffer.int
        val seq = buffer.int
        val ack = buffer.int
        val body = ByteArray(message.size - 14).also { buffer.get(it) }
        val connection = connectionManager.getConnection(event) ?: return
        when (op) {
            Socket.Command.AuthReply.number -> {
                authenticated[event] = true
                coreService?.parseAuthReply(body)
            }
            Socket.Command.SendMsgReply.number -> {
                val identifier = "$connection-$ack"
                untrack(identifier)
                val extra = Bundle().apply { putByteArray("data", body) }
                ResponseRegistry.complete(identifier, true, extra)
                connectionManager.confirm(identifier, MessageType.SUCCESS, extra)
            }
            Socket.Command.ReceiveMsg.number -> {
                launch {
                    try {
                        val proto = Api.Proto.parseFrom(body)
                        for (processor in processors) {
                            processor.dispatch(event, proto) ?: break
                        }
                    } catch (e: Exception) {
                        logE("ApiProtoHandler", e.message)
                    }
                }
                if (seq != 0) {
                    connection.decodeMessage(ByteArray(0), createOptionsBundle(Socket.Command.ReceiveMsgReply.number, seq, false))
                }
            }
        }
    }

    override fun onError(event: String, throwable: ApiException) {
        futures.remove(event)?.cancel(false)
        val connection = connectionManager.getConnection(event) ?: return
        // Frames still waiting on this connection will get no ack.
        pendingRequests.filterValues { it === connection }.keys.forEach { fail(it) }
    }

    private fun track(identifier: String, connection: Connection, options: Bundle) {
        if (!options.getBoolean("REQUIRE_ACK")) return
        pendingRequests[identifier] = connection
        val task = Runnable { fail(identifier) }
        timeoutTasks[identifier] = task
        mainHandler.postDelayed(task, 15000L)
    }

    private fun untrack(identifier: String) {
        pendingRequests.remove(identifier)
        timeoutTasks.remove(identifier)?.let { mainHandler.removeCallbacks(it) }
    }

    private fun fail(identifier: String) {
        if (pendingRequests.remove(identifier) == null) return
        timeoutTasks.remove(identifier)?.let { mainHandler.removeCallbacks(it) }
        ResponseRegistry.complete(identifier, false, null)
        connectionManager.confirm(identifier, MessageType.FAIL, null)
    }
}
