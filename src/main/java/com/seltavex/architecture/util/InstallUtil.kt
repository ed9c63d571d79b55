package com.seltavex.architecture.util

import android.content.Context
import android.content.Intent
import java.io.File

object InstallUtil {

    /**
     * Starts the system installer for the APK [file], shared through the FileProvider of
     * [authority].
     */
    @JvmStatic
    fun install(context: Context, file: File, authority: String) {
        val uri = FileUtils.file2Uri(context, file, authority)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
