package com.seltavex.architecture.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

object ProcessUtil {

    /**
     * Name of the process this code runs in (e.g. "com.bn.chatpro" for the main process,
     * "com.bn.chatpro:push" for a secondary one), or null when it can't be found.
     */
    @JvmStatic
    fun getCurrentProcessName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()?.let { return it }
        }
        val pid = Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        am?.runningAppProcesses?.firstOrNull { it.pid == pid }?.let { return it.processName }
        return null
    }

    /**
     * True when the current process is the app's main process (named like its package).
     */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        val name = getCurrentProcessName(context) ?: return true
        return name == context.packageName
    }
}
