/*
 * A static entry point, callable from Java as BRouter.navigate(path), returning ARouter's
 * navigation result.
 */
package androidx.camera.core.impl.utils.futures

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Navigation shortcut: ARouter build(path).navigation().
 */
object BRouter {
    @JvmStatic
    fun navigate(path: String): Any? = ARouter.getInstance().build(path).navigation()
}
