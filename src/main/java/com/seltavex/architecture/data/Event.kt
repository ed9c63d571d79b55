package com.seltavex.architecture.data

/**
 * A LiveData value meant to be consumed once (a toast, a navigation): [getContentIfNotHandled]
 * hands the content out the first time only.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content and marks it handled; null once it has been handled.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content whether or not it has been handled.
     */
    fun peekContent(): T = content
}
