/*
 * Installs a process-wide handler that, when any thread dies from an uncaught exception, logs a
 * report of app version, device build details and the exception's stack traces, then exits the
 * app. init must run before a crash, because it stores the context used for version lookups and
 * registers the handler.
 */
package com.seltavex.architecture.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.tencent.mars.xlog.a_2
import com.seltavex.architecture.ext.getVersionCodeCompat
import com.seltavex.architecture.ext.getVersionName
import java.io.PrintWriter
import java.io.StringWriter

//UncaughtException处理类,当程序发生Uncaught异常的时候,有该类来接管程序,并记录错误报告.
@SuppressLint("StaticFieldLeak")
object CrashHandler : Thread.UncaughtExceptionHandler {

    private lateinit var mContext: Context
    private const val NAME_PREFIX = "crash"
    private var debug = false

    private fun handleException(e: Throwable?) {
        saveErrorMessages(e)
    }

    /**
     * 收集错误信息并保存
     */
    private fun saveErrorMessages(e: Throwable?) {
        // A null throwable produces no report.
        e ?: return
        val builder = StringBuilder("\n")
                .append("VERSION_CODE        :").append(getVersionCodeCompat(mContext)).append('\n')
                .append("VERSION_NAME        :").append(getVersionName(mContext)).append('\n')
                .append("VERSION.SDK_INT     :${Build.VERSION.SDK_INT}\n")
                .append("VERSION.RELEASE     :${Build.VERSION.RELEASE}\n")
                .append("VERSION.CODENAME    :${Build.VERSION.CODENAME}\n")
                .append("VERSION.INCREMENTAL :${Build.VERSION.INCREMENTAL}\n")
                .append("MANUFACTURER        :${Build.MANUFACTURER}\n")
                .append("MODEL               :${Build.MODEL}\n")
                .append("PRODUCT             :${Build.PRODUCT}\n")
                .append("DISPLAY             :${Build.DISPLAY}\n")
                .append("FINGERPRINT         :${Build.FINGERPRINT}\n")
        val writer = StringWriter()
        val printWriter = PrintWriter(writer)
        // Walks the cause chain outermost first, printing each throwable's trace, until a null
        // cause ends the loop; a RuntimeException wrapping an IOException prints two traces.
        var cause: Throwable? = e
        do {
            cause?.printStackTrace(printWriter)
            cause = cause?.cause
        } while (cause != null)
        // Closing flushes the PrintWriter, so the StringWriter holds every trace before it is
        // read.
        printWriter.close()
        builder.append(writer.toString())
        logE("ARCH_LOG::Crash", "\n$builder")
        // 刷新并关闭日志，确保崩溃信息写入
        a_2.a(true)
        a_2.c?.appenderClose()
    }

    /**
     * The context is held in this object for the rest of the process lifetime and read only when a
     * crash report is built.
     */
    fun init(context: Context, debug: Boolean) {
        this.debug = debug
        mContext = context
        //设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, e: Throwable) {
        // The report is written before the exit so the log output is produced while the process
        // still runs.
        handleException(e)
        ActivityUtils.exitApp(true)
    }

}
