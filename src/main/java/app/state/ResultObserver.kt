/*
 * Routes each observed state to its matching callback, giving errors their throwable and source
 * and successes their data.
 */
package app.state

import androidx.lifecycle.Observer

class ResultObserver<T>(val callbacks: ResultCallbacks<T, Any>) : Observer<ResultState<T, Any>> {
    override fun onChanged(state: ResultState<T, Any>) = when (state) {
        is ResultState.Loading -> callbacks.onLoading()
        is ResultState.Empty -> callbacks.onEmpty()
        is ResultState.Error -> callbacks.onError(state.error, state.src)
        is ResultState.Success<Any> -> callbacks.onSuccess(state.data)
    }
}
