package util

import com.seltavex.architecture.data.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/** A query that never gave the awaited answer. */
class QueryFailedException(message: String) : Exception(message)

/**
 * Polls a query: waits [delayMs], runs [block], and runs it again every [intervalMs] until it
 * succeeds with a value [predicate] accepts, at most [maxRetries] times. The answer is that
 * accepted result; else the last error, or a QueryFailedException when the query succeeded but
 * never with an accepted value.
 */
object RetryHelper {

    suspend fun <T> retry(
        delayMs: Long = 0L,
        intervalMs: Long = 1000L,
        maxRetries: Int = 10,
        predicate: (T) -> Boolean = { true },
        block: suspend () -> Result<T>
    ): Result<T> {
        if (delayMs > 0) delay(delayMs)
        var last: Result<T> = Result.Error(QueryFailedException("query not run"))
        for (attempt in 0 until maxOf(1, maxRetries)) {
            if (attempt > 0 && intervalMs > 0) delay(intervalMs)
            last = try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.Error(e)
            }
            if (last is Result.Success && predicate(last.data)) return last
        }
        return if (last is Result.Success) Result.Error(QueryFailedException("query gave no final answer")) else last
    }
}
