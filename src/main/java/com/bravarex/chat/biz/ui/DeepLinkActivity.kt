/*
 * A layoutless activity that forwards a deep-link Uri and then closes. If the main activity is not
 * running, it launches /app/main with the Uri. Otherwise it maps the Uri's type query parameter to
 * a path and navigates there. It finishes half a second after setup, or immediately when
 * restarted.
 */
package com.bravarex.chat.biz.ui

import android.net.Uri
import app.click.ClickRoutes
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.biz.base.AppBaseActivity
import com.seltavex.architecture.util.ActivityUtils

@Route(path = "/biz/deep_link")
class DeepLinkActivity : AppBaseActivity() {

    @JvmField
    @Autowired
    var route: Uri? = null

    override fun getLayoutId(): Int = 0

    override fun initView() {
        ARouter.getInstance().inject(this)

        // Intent data takes precedence over the injected route. If both are null, nothing is
        // navigated, but the delayed finish still runs.
        val uri = intent?.data ?: route
        uri?.run {
            if (!ActivityUtils.isActivityExist("com.bravarex.chat.app.MainActivity")) {
                ARouter.getInstance().build("/app/main").withParcelable("route", uri).navigation()
            } else {
                getQueryParameter("type")?.let {
                    val path = ClickRoutes.routes[it]
                    val route1 = buildUpon().appendEncodedPath(path).build()
                    ARouter.getInstance().build(route1).navigation()
                }
            }
        }
        window?.decorView?.postDelayed({
            finishActivity(this)
        }, 500)
    }

    override fun initData() {
    }

    override fun setEvent() {
    }

    override fun onRestart() {
        super.onRestart()
        finish()
    }

    private fun finishActivity(activity: DeepLinkActivity) {
        activity.finish()
    }
}
