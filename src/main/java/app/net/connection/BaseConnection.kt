/*
 * Shared base for connections. It keeps a listener list without duplicates, a last-activity
 * timestamp for timeout checks, and state and retry fields. The disconnect and message hooks are
 * empty and left for subclasses to override.
 */
package app.net.connection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.concurrent.atomic.AtomicLong

abstract class BaseConnection : Connection {

    val listeners = mutableListOf<ConnectionListener>()
    val lastActiveTime = AtomicLong(System.currentTimeMillis())
    val stateLiveData: MutableLiveData<Int> = MutableLiveData(0)
    var state: Int = 0
    var retryCount = 0

    /**
     * Uses contains, that is equals, so adding the same listener twice keeps a single entry.
     */
    override fun addListener(listener: ConnectionListener) {
        if (!listeners.contains(listener)) {
            listeners += listener
        }
    }

    /**
     * Any of three conditions allows a retry. For example, state 1 with retryCount 3 returns true,
     * while state 1 with retryCount 4 returns false.
     */
    override fun canRetry(): Boolean {
        return state == 0
                || state == 3
                || retryCount <= 3
    }

    override fun onDisconnected() {
    }

    override fun onMessage(type: Int, bytes: ByteArray) {
    }

    override fun removeListener(listener: ConnectionListener) {
        listeners -= listener
    }

    override fun getState(): LiveData<Int> {
        return stateLiveData
    }

    /**
     * The check is strict. With the last activity at 1000 and now at 6000, a timeout of 5000 gives
     * 5000, which is not greater, so the result is false.
     */
    fun isTimedOut(timeoutMillis: Long): Boolean {
        val compareTime = lastActiveTime.get()
        val now = System.currentTimeMillis()
        return now - compareTime > timeoutMillis
    }


}
