package androidx.camera.core.impl.utils.futures

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Navigation shortcut the app calls as b_2.a(path): ARouter build(path).navigation().
 */
object b_2 {
    @JvmStatic
    fun a(path: String): Any? = ARouter.getInstance().build(path).navigation()
}
