package app.push

import android.content.Context
import com.seltavex.architecture.Arch
import com.umeng.message.PushAgent

/**
 * Holds the push agent. [initPush] binds it in the push process; elsewhere it is fetched on first
 * use from the application context.
 */
object PushHelper {

    private var agent: PushAgent? = null

    val mPushAgent: PushAgent
        get() = agent ?: PushAgent.getInstance(Arch.context).also { agent = it }

    fun initPush(context: Context) {
        agent = PushAgent.getInstance(context)
    }
}
