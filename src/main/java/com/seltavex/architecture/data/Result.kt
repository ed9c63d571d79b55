package com.seltavex.architecture.data

/**
 * Outcome of a request: [Success] with its data, [Error] with the exception, or [Loading] with a
 * progress between 0 and 1.
 */
sealed class Result<out T> {

    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val exception: Exception) : Result<Nothing>() {
        /**
         * A plain message becomes an exception carrying it.
         */
        constructor(message: String?) : this(Exception(message))
    }

    data class Loading(val progress: Float = 0f) : Result<Nothing>()

    /**
     * True only for a Success; a Success holding null counts as succeeded too.
     */
    fun isSucceed(): Boolean = this is Success

    /**
     * The data of a Success. Any other state throws IllegalStateException.
     */
    fun data(): T = when (this) {
        is Success -> data
        else -> throw IllegalStateException("Result is not Success: $this")
    }

    /**
     * The data of a Success, else null.
     */
    fun dataOrNull(): T? = (this as? Success)?.data

    /**
     * The exception of an Error. Any other state throws IllegalStateException.
     */
    fun error(): Exception = when (this) {
        is Error -> exception
        else -> throw IllegalStateException("Result is not Error: $this")
    }

    override fun toString(): String = when (this) {
        is Success -> "Success[data=$data]"
        is Error -> "Error[exception=$exception]"
        is Loading -> "Loading[progress=$progress]"
    }
}
