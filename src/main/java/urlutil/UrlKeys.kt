package urlutil

import app.net.extractAuthority

/**
 * Keys of per-server maps: a server is known by its authority (host[:port]), so the same server
 * under other paths or schemes shares one entry.
 */
object UrlKeys {

    @JvmStatic
    fun keyOf(url: String): String = url.extractAuthority()
}
