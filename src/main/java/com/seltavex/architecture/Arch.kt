package com.seltavex.architecture

import android.annotation.SuppressLint
import android.content.Context

/**
 * Entry point of the architecture library: holds the application context and the debug flag that
 * the library's helpers (ApiException messages, AbstractConfig, logging) read.
 */
@SuppressLint("StaticFieldLeak")
object Arch {

    /**
     * The application context. Set by [init] before any helper that needs it runs.
     */
    @JvmStatic
    lateinit var context: Context

    /**
     * When false, the log helpers (logD/logV/logI) print nothing; logE always prints.
     */
    @JvmStatic
    var debug: Boolean = false

    /**
     * Keeps the application context (never an activity) and the debug flag.
     */
    @JvmStatic
    fun init(context: Context, debug: Boolean) {
        this.context = context.applicationContext ?: context
        this.debug = debug
    }

    @JvmStatic
    fun isInitialized(): Boolean = this::context.isInitialized
}
