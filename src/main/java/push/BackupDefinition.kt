package push

import android.content.Context
import app.push.PushHelper

/**
 * Push set-up of the main process; PushInjector runs [start] on a thread of its own.
 */
object BackupDefinition {

    /** Binds the push agent to the application. */
    fun start(context: Context) {
        PushHelper.initPush(context.applicationContext)
    }
}
