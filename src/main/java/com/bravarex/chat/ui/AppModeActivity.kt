/*
 * Lets the user switch the app between day and night themes. The check image shows the mode stored
 * in WalletCache under APP_MODE_KEY when the view is built. Tapping a row calls selectMode, which
 * saves the choice, applies it through AppCompatDelegate and closes the screen. The companion
 * helpers send click callbacks that carry a view into the same selectMode path.
 */
package com.bravarex.chat.ui

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isGone
import app.chat.codec.WalletCache
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityAppModeBinding
import com.seltavex.architecture.util.other.BarUtils

@Route(path = "/main/app_mode")
class AppModeActivity : BizActivity() {
    private val binding by viewBinding<ActivityAppModeBinding>()

    override fun getRoot(): View = binding.root

    override fun initView() {
        // The check is set only here; it never needs refreshing because every tap ends in
        // finish().
        updateCheck(WalletCache.getBoolean(APP_MODE_KEY))
    }

    override fun initData() {
    }

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener {
            onBackPressed()
        }
        binding.dayText.setOnClickListener {
            selectMode(false)
        }
        binding.nightText.setOnClickListener {
            selectMode(true)
        }
    }

    // Stores the chosen mode and applies it app-wide; nothing changes if it is already active
    private fun selectMode(isNight: Boolean) {
        if (WalletCache.getBoolean(APP_MODE_KEY) == isNight) {
            finish()
        } else {
            WalletCache.put(APP_MODE_KEY, isNight)
            // setDefaultNightMode applies to the whole process, so started activities are
            // recreated with the new theme, not just this screen.
            AppCompatDelegate.setDefaultNightMode(
                if (isNight) {
                    AppCompatDelegate.MODE_NIGHT_YES
                } else {
                    AppCompatDelegate.MODE_NIGHT_NO
                }
            )
            finish()
        }
    }

    private fun updateCheck(isNight: Boolean) {
        // Exactly one image stays visible: with isNight true the day image is hidden and the night
        // image shown, and the reverse for false.
        binding.dayImage.isGone = isNight
        binding.nightImage.isGone = !isNight
    }

    override fun setSystemBar() {
        BarUtils.setStatusBarColor(
            this@AppModeActivity,
            resources.getColor(R.color.biz_color_primary),
            0
        )
        BarUtils.setStatusBarLightMode(this@AppModeActivity, false)
        window?.navigationBarColor = resources.getColor(R.color.biz_color_primary)
    }

    companion object {
        /** The night row picks night mode; any other view (the day row) picks day mode. */
        @JvmStatic
        fun onDarkModeClick(activity: AppModeActivity, view: View?) = activity.selectMode(view?.id == R.id.tv_night)

        /**
         * Forwards unchanged to onDarkModeClick, so both entry points apply the same id test.
         */
        @JvmStatic
        fun onViewClicked(activity: AppModeActivity, view: View?) = onDarkModeClick(activity, view)

        /**
         * The same key is read by initView and selectMode and written by selectMode, so changing
         * it loses previously saved choices.
         */
        const val APP_MODE_KEY = "app_mode"
    }
}
