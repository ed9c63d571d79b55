/*
 * A BaseConnection subclass that overrides activation, release, connect, toString and message
 * decoding; the url is only a constructor parameter and is not kept as a property.
 */
package app.transport

import android.os.Bundle
import app.net.connection.BaseConnection

class UrlConnection(url: String): BaseConnection()  {
    override fun setActive(active: Boolean) {
        TODO("Not yet implemented")
    }

    override fun release() {
        TODO("Not yet implemented")
    }

    override fun connect() {
        TODO("Not yet implemented")
    }
    override fun toString(): String {
        TODO("Not yet implemented")
    }

    override fun decodeMessage(message: ByteArray, bundle: Bundle?): String {
        TODO("Not yet implemented")
    }
}
