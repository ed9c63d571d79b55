/*
 * Holds one replaceable handler per result state, and each defaults to doing nothing.
 */
package app.state

class ResultCallbacks<T, R> {
    var onLoading = {}
    var onEmpty = {}
    var onError: (Throwable, T) -> Unit = { _, _ -> }
    var onSuccess: (R) -> Unit = {}
}
