package app.net.connection

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.chat.listener.MessageListener
import app.chat.message.MessageType
import app.net.extractAuthority
import app.net.socket.OkWebSocketClient
import com.seltavex.architecture.di.rootScope
import com.seltavex.architecture.util.ActivityUtils
import org.koin.core.parameter.parametersOf
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The connection manager: one socket connection per chat server, keyed by the server's authority
 * (host[:port]). Its value is the last state change, (authority, state) with the states of
 * BaseConnection (0 new, 1 retrying, 2 disconnected, 3 open). Frames are sent through [send]; the
 * outcome of each frame that wants an ack reaches the confirm [callbacks].
 *
 * While [loginState] is false no connection is kept: all are closed, and [connect] only queues.
 */
class ConfirmCallbackHub(
    private val loginState: LiveData<Boolean>,
    private val callbacks: List<MessageListener>,
) : LiveData<Pair<String, Int>>(), ActivityUtils.OnAppStateChangedListener {

    val connectionPool = ConcurrentHashMap<String, Connection>()

    /** Listeners attached to every connection, present and future (the frame handler). */
    val listeners = CopyOnWriteArrayList<ConnectionListener>()

    /**
     * The socket URLs of the servers the user's list names, when a server-list observer
     * (ObserverDispatcher) drives the connections: it keeps the [connections] of listed servers,
     * makes the missing ones with [createConnection] and drops the rest with [releaseConnections].
     */
    val serverUrls = CopyOnWriteArrayList<String>()

    /** The pool by server key (UrlKeys.keyOf, the authority). */
    val connections: MutableMap<String, Connection> get() = connectionPool

    private val connectionsLiveData = MutableLiveData<List<Connection>>()

    /** Connects asked for while logged out, run once logged in. */
    val pendingTasks = ConcurrentLinkedQueue<Runnable>()

    @Volatile
    var activeConnection: Connection? = null

    @Volatile
    var activeHost: String? = null

    /** Makes the connection of a socket URL; by default the Koin factory of OkWebSocketClient. */
    var connectionFactory: (String) -> Connection = { url ->
        rootScope.get<OkWebSocketClient> { parametersOf(url) }
    }

    /** Told of each frame sent: its identifier, the connection and the send options. */
    var onSent: ((String, Connection, Bundle) -> Unit)? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    private val stateObservers = ConcurrentHashMap<String, Observer<Int>>()
    @Volatile
    private var loggedIn = false

    private val loginObserver = Observer<Boolean> { state ->
        loggedIn = state == true
        if (loggedIn) {
            while (true) {
                val task = pendingTasks.poll() ?: break
                task.run()
            }
        } else {
            closeAll()
        }
    }

    init {
        runOnMain {
            loginState.observeForever(loginObserver)
            ActivityUtils.addOnAppStateChangedListener(this)
        }
    }

    /**
     * Opens (or returns) the connection of a socket URL. The first one becomes the active one.
     */
    fun connect(url: String): Connection? {
        if (!loggedIn && loginState.value != true) {
            pendingTasks.add(Runnable { connect(url) })
            return null
        }
        val host = url.extractAuthority()
        val connection = synchronized(connectionPool) {
            connectionPool[host]?.let { return it }
            connectionFactory(url).also { connectionPool[host] = it }
        }
        listeners.forEach { connection.addListener(it) }
        val observer = Observer<Int> { state -> value = host to state }
        stateObservers[host] = observer
        runOnMain { connection.getState().observeForever(observer) }
        if (activeConnection == null) {
            activeConnection = connection
            activeHost = host
        }
        connection.connect()
        return connection
    }

    /**
     * The connection of a server, by its URL or authority; null when there is none.
     */
    /**
     * Makes and starts the connection of a socket URL, with the shared listeners and its state
     * reported like [connect]'s; the caller puts it into [connections]. Null while logged out.
     */
    fun createConnection(url: String): Connection? {
        if (!loggedIn && loginState.value != true) return null
        val host = url.extractAuthority()
        val connection = connectionFactory(url)
        listeners.forEach { connection.addListener(it) }
        val observer = Observer<Int> { state -> value = host to state }
        stateObservers[host] = observer
        runOnMain { connection.getState().observeForever(observer) }
        if (activeConnection == null) {
            activeConnection = connection
            activeHost = host
        }
        connection.connect()
        return connection
    }

    /** Closes every connection still in the pool (the kept ones were taken out before). */
    fun releaseConnections() {
        connectionPool.keys.toList().forEach { close(it) }
    }

    /** The open connections, published after each change of the server list. */
    fun connectionsData(): MutableLiveData<List<Connection>> = connectionsLiveData

    fun connectionList(): List<Connection> = connectionPool.values.toList()

    fun getConnection(server: String?): Connection? {
        server ?: return null
        return connectionPool[server] ?: connectionPool[server.extractAuthority()]
    }

    /**
     * Sends a frame body to the connection of [server] (the active one when [server] has none).
     * Returns the frame's identifier ("connection-seq"), or null when nothing was sent.
     */
    fun send(server: String?, body: ByteArray, options: Bundle): String? {
        val connection = getConnection(server) ?: activeConnection ?: connectionPool.values.firstOrNull() ?: return null
        val identifier = connection.decodeMessage(body, options) ?: return null
        onSent?.invoke(identifier, connection, options)
        return identifier
    }

    fun addListener(listener: ConnectionListener) {
        if (!listeners.contains(listener)) listeners += listener
        connectionPool.values.forEach { it.addListener(listener) }
    }

    /**
     * Tells the confirm callbacks how a frame ended.
     */
    fun confirm(identifier: String?, type: MessageType, extra: Bundle?) {
        callbacks.forEach { it.onMessageConfirm(identifier, type, extra) }
    }

    fun close(server: String) {
        val host = server.extractAuthority()
        val connection = connectionPool.remove(host) ?: return
        stateObservers.remove(host)?.let { observer ->
            runOnMain { connection.getState().removeObserver(observer) }
        }
        if (activeConnection === connection) {
            activeConnection = connectionPool.values.firstOrNull()
            activeHost = connectionPool.keys.firstOrNull()
        }
        connection.release()
    }

    fun closeAll() {
        connectionPool.keys.toList().forEach { close(it) }
        activeConnection = null
        activeHost = null
    }

    override fun onForeground(activity: Activity?) {
        connectionPool.values.forEach { it.setActive(true) }
    }

    override fun onBackground(activity: Activity?) {
        connectionPool.values.forEach { it.setActive(false) }
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}
