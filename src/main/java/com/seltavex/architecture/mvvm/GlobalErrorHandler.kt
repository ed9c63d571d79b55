package com.seltavex.architecture.mvvm

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.seltavex.architecture.Arch

/**
 * Where request failures go when the request has no onFail of its own. The default handler shows
 * the error's message as a toast (on the main thread); the app may replace it or set it to null.
 */
object GlobalErrorHandler {

    private val DEFAULT: (Throwable) -> Unit = { e ->
        val message = e.message
        if (!message.isNullOrEmpty() && Arch.isInitialized()) {
            val show = Runnable { Toast.makeText(Arch.context, message, Toast.LENGTH_SHORT).show() }
            if (Looper.myLooper() == Looper.getMainLooper()) show.run()
            else Handler(Looper.getMainLooper()).post(show)
        }
    }

    @JvmStatic
    var handler: ((Throwable) -> Unit)? = DEFAULT
}
