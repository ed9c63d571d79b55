/*
 * Holds two lookup tables that are exact inverses of each other, so an entry added to one must be
 * mirrored in the other.
 */
package app.listeners

object SearchServerMap {
    val HOST_TO_ADDRESS: Map<String, String> = mapOf(
        "swap.ave.ai" to "203.0.113.1:8081",
        "aveliquidity.github.io" to "203.0.113.2:8080"
    )
    val ADDRESS_TO_HOST: Map<String, String> = mapOf(
        "203.0.113.1:8081" to "swap.ave.ai",
        "203.0.113.2:8080" to "aveliquidity.github.io"
    )
}
