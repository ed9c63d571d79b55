/*
 * A FileProvider whose authority is the package name followed by ".bizfileprovider".
 */
package com.bravarex.chat.biz.base

import android.content.Context
import androidx.core.content.FileProvider

class BizFileProvider : FileProvider() {

    companion object {
        @JvmStatic
        fun getFileProviderAuthority(context: Context): String {
            return "${context.packageName}.bizfileprovider"
        }
    }
}
