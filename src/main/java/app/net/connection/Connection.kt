/*
 * Contract for a connection. It connects and releases, manages listeners, receives disconnects and
 * typed byte messages, decodes payloads, exposes an integer state as LiveData, toggles activity
 * and reports whether a retry is allowed.
 */
package app.net.connection

import android.os.Bundle

import androidx.lifecycle.LiveData

interface Connection {

    fun connect()

    fun release()

    override fun toString(): String

    fun addListener(listener: ConnectionListener)

    fun removeListener(listener: ConnectionListener)

    fun onDisconnected()

    fun onMessage(type: Int, bytes: ByteArray)

    fun decodeMessage(data: ByteArray, options: Bundle?): String?

    fun getState(): LiveData<Int>

    fun setActive(active: Boolean)

    fun canRetry(): Boolean
}
