package app.helper

suspend fun ping(host: String): Boolean = try {
    // Two echo requests with a 3-second deadline. Exit code 0 means replies arrived. waitFor
    // blocks the calling thread.
    Runtime.getRuntime().exec(arrayOf("ping", "-c", "2", "-w", "3", host)).waitFor() == 0
} catch (ignored: Exception) {
    false
}

/** Pings [host] when invoked; true when it answered. */
class PingCoroutine(private val host: String) {
    suspend operator fun invoke(): Boolean = ping(host)
}
