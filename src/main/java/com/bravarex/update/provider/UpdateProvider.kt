package com.bravarex.update.provider

import android.content.Context
import androidx.core.content.FileProvider

/** Shares the downloaded package with the system installer. */
class UpdateProvider : FileProvider() {

    companion object {
        @JvmStatic
        fun authority(context: Context): String = "${context.packageName}.update.provider"
    }
}
