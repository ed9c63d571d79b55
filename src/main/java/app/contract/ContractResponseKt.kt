/*
 * Runs a suspend call and turns its ContractResponse into a Result. A success unwraps the result
 * field, while an error string or any thrown Exception becomes Result.Error.
 */
package app.contract

import com.seltavex.architecture.data.Result
import com.seltavex.architecture.exception.ApiException
import com.seltavex.architecture.ext.handleException

suspend inline fun <T> apiCall2(
    crossinline block: suspend () -> ContractResponse<T>
): Result<T> {
    return try {
        val result = block()
        // A null or empty error counts as success, even when result itself is null.
        if (result.isSuccess) Result.Success(result.result)
        else Result.Error(ApiException(result.error).handleException())
    } catch (e: Exception) {
        Result.Error(e.handleException())
    }
}
