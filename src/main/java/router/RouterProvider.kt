package router

import com.alibaba.android.arouter.launcher.ARouter

/**
 * The ARouter launcher, under each name the app asks for it.
 */
object RouterProvider {

    @JvmStatic
    fun getInstance(): ARouter = ARouter.getInstance()

    @JvmStatic
    fun get(): ARouter = ARouter.getInstance()

    @JvmStatic
    fun getRouter(): ARouter = ARouter.getInstance()

    @JvmStatic
    fun instance(): ARouter = ARouter.getInstance()

    @JvmStatic
    fun router(): ARouter = ARouter.getInstance()
}
