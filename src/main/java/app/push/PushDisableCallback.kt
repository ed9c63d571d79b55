/*
 * Turns the push SDK's disable result into an optional Boolean callback, passing true on success
 * and false on failure.
 */
package app.push

import com.umeng.message.IUmengCallback
import com.seltavex.architecture.util.logD
import com.seltavex.architecture.util.logE

class PushDisableCallback(
    private val callback: ((Boolean) -> Unit)?
) : IUmengCallback {

    override fun onSuccess() {
        logD("PushAgent", "停用成功")
        callback?.invoke(true)
    }

    /**
     * Both failure strings are only logged, and the callback gets just false.
     */
    override fun onFailure(s: String, s1: String) {
        logE("PushAgent", "停用失败：-------->  s:$s,s1:$s1")
        callback?.invoke(false)
    }
}
