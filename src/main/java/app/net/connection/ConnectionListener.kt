/*
 * Callbacks a connection's listeners receive for incoming bytes, a completed connect and errors,
 * each tagged with an event string.
 */
package app.net.connection

import com.seltavex.architecture.exception.ApiException

interface ConnectionListener {

    fun onMessageReceived(event: String, message: ByteArray)

    fun onConnected(event: String)

    fun onError(event: String, throwable: ApiException)
}
