/*
 * Builds a Bundle of send options, and pulls the authority (host and port) out of a URL string.
 * Successful parses are kept in a 16-entry LRU cache shared by the whole process. The MessageUtils
 * object exposes both helpers as static methods for Java callers.
 */
package app.net

import android.net.Uri
import android.os.Bundle
import androidx.collection.LruCache
import androidx.core.os.bundleOf
import com.seltavex.architecture.util.logV

val hostCache = LruCache<String, String>(16)

fun createOptionsBundle(option: Int, ack:Int, requireAck: Boolean): Bundle {
    return bundleOf(
        "OPTION" to option,
        "ACK" to ack,
        "REQUIRE_ACK" to requireAck
    )
}

fun String.extractAuthority(): String {
    hostCache[this]?.run { return this }
    val host = try {
        Uri.parse(this)
    } catch (e: Exception) {
        logV(String::class.java.name, e.message)
        null
    }?.authority
    // Failed parses and URIs without an authority are not cached. They return the input unchanged,
    // so "example.com" with no scheme comes back as is.
    if (host != null) {
        hostCache.put(this, host)
        return host
    }
    return this
}

/**
 * The helpers above under the name callers use (MessageUtils.x).
 */
object MessageUtils {
    @JvmStatic
    fun createOptionsBundle(option: Int, ack: Int, requireAck: Boolean): Bundle =
        app.net.createOptionsBundle(option, ack, requireAck)

    @JvmStatic
    fun extractAuthority(url: String): String = url.extractAuthority()
}
