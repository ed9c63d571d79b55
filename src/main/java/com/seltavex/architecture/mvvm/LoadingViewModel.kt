package com.seltavex.architecture.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * A ViewModel that is its own coroutine scope (cancelled with the view model, on the main
 * dispatcher) and publishes a [Loading] state for the screen's loading dialog.
 */
open class LoadingViewModel : ViewModel(), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    private val _loading = MutableLiveData<Loading>()

    val loading: LiveData<Loading>
        get() = _loading

    /**
     * Shows the loading state; [cancelable] says whether the user may dismiss it.
     */
    fun loading(cancelable: Boolean = true) {
        _loading.postOrSet(Loading(true, cancelable))
    }

    /**
     * Hides the loading state.
     */
    fun dismiss() {
        _loading.postOrSet(Loading(false, true))
    }

    private fun <T> MutableLiveData<T>.postOrSet(value: T) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) this.value = value
        else postValue(value)
    }
}
