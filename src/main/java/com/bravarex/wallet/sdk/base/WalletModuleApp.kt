package com.bravarex.wallet.sdk.base

import android.content.Context

/**
 * Holds the application context of the wallet module; the app hands it over once at start.
 */
object WalletModuleApp {

    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    /**
     * Null until [init] ran.
     */
    @JvmStatic
    fun getContext(): Context? = context
}
