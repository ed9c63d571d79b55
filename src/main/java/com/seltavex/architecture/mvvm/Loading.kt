package com.seltavex.architecture.mvvm

/**
 * Loading state a view model publishes: whether a loading dialog shows, and whether the user may
 * cancel it.
 */
data class Loading(val loading: Boolean, val cancelable: Boolean = true)
