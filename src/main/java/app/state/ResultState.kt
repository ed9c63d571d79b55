/*
 * Models the four load states; the Nothing type parameters let Loading and Empty fit any
 * ResultState.
 */
package app.state

sealed class ResultState<out T, out R> {
    object Loading : ResultState<Nothing, Nothing>()

    object Empty : ResultState<Nothing, Nothing>()

    data class Success<R>(val data: R) : ResultState<Nothing, R>()

    data class Error<T>(val error: Throwable, val src: T) : ResultState<T, Nothing>()
}
