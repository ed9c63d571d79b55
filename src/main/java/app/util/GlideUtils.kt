package app.util

import com.bumptech.glide.load.model.GlideUrl

/**
 * Glide models of media urls.
 */
object GlideUtils {

    /**
     * A web url whose cache key leaves out the query: a signed url of the same file changes its
     * query with each signature, and the file is then still taken from the cache. Other paths
     * (local files) are loaded as they are.
     */
    @JvmStatic
    fun optimizeMediaUrl(url: String): Any {
        if (!url.startsWith("http")) return url
        val key = url.substringBefore('?')
        return object : GlideUrl(url) {
            override fun getCacheKey(): String = key
        }
    }
}
