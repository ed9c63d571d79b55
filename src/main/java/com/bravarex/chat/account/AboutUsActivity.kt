/*
 * About screen that shows the app version and routes taps on its three rows. The update row asks
 * the main service to check for updates, the agreement row opens the agreement screen, and the
 * channels row shows a toast. setEvent wires the rows to onClick and the title bar's left button
 * to finish.
 */
package com.bravarex.chat.account

import android.view.View
import androidx.camera.core.impl.utils.futures.BRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityAboutUsBinding
import com.bravarex.chat.router.main.MainService
import com.seltavex.architecture.ext.getVersionName
import com.seltavex.architecture.ext.toast
import router.RouteServiceFactory

@Route(path = "/main/about_us")
class AboutUsActivity : BizActivity(), View.OnClickListener {

    private val binding: ActivityAboutUsBinding by init {
        ActivityAboutUsBinding.inflate(layoutInflater)
    }

    override val darkStatusColor: Boolean = true

    override fun getRoot(): View {
        return binding.root
    }

    override fun initData() {
        // The version name fills the format argument of the string resource.
        binding.versionNumberText.text = getString(R.string.chat_update_tips_version, getVersionName())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_version_update -> {
                toast(R.string.chat_update_checking_update)
                // If no service is registered at /main/service, value is null and only the earlier
                // toast appears. An empty result message is not shown.
                RouteServiceFactory.routeService<MainService>("/main/service").value?.checkUpdate(this) { _, message ->
                    if (message.isNotEmpty()) {
                        toast(message)
                    }
                }
            }
            R.id.ll_service_agreement -> {
                BRouter.navigate("/main/agreement")
            }
            R.id.ll_official_channels -> {
                toast(R.string.chat_about_official_channels)
            }
        }
    }

    override fun initView() {

    }

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        binding.llVersionUpdate.setOnClickListener(this)
        binding.llServiceAgreement.setOnClickListener(this)
        binding.llOfficialChannels.setOnClickListener(this)
    }
}
