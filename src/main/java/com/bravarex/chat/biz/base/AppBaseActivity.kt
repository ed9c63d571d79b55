/*
 * Makes activities built on this base use the app's stored night-mode choice instead of the system
 * setting. attachBaseContext reads a boolean under APP_MODE_KEY from WalletCache and rewrites the
 * night bits of a copied configuration. It then hands the resulting context to the superclass and
 * logs uiMode before and after the change.
 */
package com.bravarex.chat.biz.base

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import app.chat.codec.WalletCache
import com.seltavex.architecture.base.BaseActivity

abstract class AppBaseActivity : BaseActivity() {

    override fun attachBaseContext(newBase: Context?) {
        if (newBase == null) {
            super.attachBaseContext(null)
            return
        }
        // A read that throws falls back to day mode.
        val nightMode = runCatching {
            WalletCache.getBoolean(APP_MODE_KEY)
        }.getOrDefault(false)
        Log.d(
            "AppBaseActivity",
            "attachBaseContext nightMode=$nightMode uiMode=${newBase.resources.configuration.uiMode}"
        )
        val newConfig = Configuration(newBase.resources.configuration)
        // Clears only the night bits and then sets YES or NO, so the UI-mode type bits stay as
        // they were.
        newConfig.uiMode = (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
            (if (nightMode) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO)
        val nightContext = newBase.createConfigurationContext(newConfig)
        Log.d(
            "AppBaseActivity",
            "nightContext uiMode=${nightContext.resources.configuration.uiMode}"
        )
        super.attachBaseContext(nightContext)
        Log.d(
            "AppBaseActivity",
            "after super this.resources uiMode=${this.resources.configuration.uiMode} this=${this.javaClass.simpleName}"
        )
    }

    companion object {
        const val APP_MODE_KEY = "app_mode"
    }
}
