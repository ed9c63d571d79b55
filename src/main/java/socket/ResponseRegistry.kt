package socket

import android.os.Bundle
import java.util.concurrent.ConcurrentHashMap

/**
 * Frames sent and waiting for their reply, by identifier ("connection-seq"), each with the
 * callback to run when the reply (or a failure) comes. Logout clears it.
 */
object ResponseRegistry {
    val pending = ConcurrentHashMap<String, (Boolean, Bundle?) -> Unit>()

    fun register(identifier: String, callback: (Boolean, Bundle?) -> Unit) {
        pending[identifier] = callback
    }

    /**
     * Runs and removes the callback of this identifier; false when none was waiting.
     */
    fun complete(identifier: String, success: Boolean, extra: Bundle?): Boolean {
        val callback = pending.remove(identifier) ?: return false
        callback(success, extra)
        return true
    }
}
