/*
 * Shows a picker of seven languages, marks the one returned by LanguageSetting with a check icon,
 * and lets the user choose another. initView injects the routed fields and sets each icon's
 * visibility, and setEvent attaches a click handler to each language row. Each handler stores its
 * numeric code under the "language" key in WalletCache and calls resAct. resAct opens the
 * /app/main route on tab 3 and finishes this screen. The codes are 1, 2 and 5 through 9, and the
 * same number ties a row's handler to the icon branch in initView.
 */
package com.bravarex.chat.ui

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityLanguageBinding
import com.seltavex.architecture.base.getInstance
import com.seltavex.architecture.util.other.BarUtils
import settings.LanguageSetting
import app.chat.codec.WalletCache
import router.RouterProvider

@Route(path = "/main/Language")
class LanguageActivity: BizActivity() {
    /**
     * Binding created through the BizActivity delegate; getRoot hands its root view to the base
     * class.
     */
    private val binding by BizActivity.ViewBindingDelegate(ActivityLanguageBinding::class.java, this)

    /**
     * The generated injector sets this from the "language" intent extra during the inject call in
     * initView; it stays 0 when the extra is absent.
     */
    @Autowired
    @JvmField
    var language = 0

    override fun getRoot(): View {
        return binding.root
    }

    override fun initData() {

        // The title bar's left button goes back the same way as the system back key.
        binding.titleBar.setOnLeftClickListener {
            onBackPressed()
        }

    }

    override fun initView() {
        // Injection runs before anything reads the routed fields, so language already holds its
        // intent value.
        RouterProvider.getInstance().inject(this)

        // A known code makes exactly one icon visible, e.g. 5 shows idIcon and hides the other
        // six. A value outside 1, 2 and 5 to 9 matches no branch, so every icon keeps the
        // visibility set in the layout.
        when (LanguageSetting.language()) {
            1 -> {
                binding.zhIcon.visibility = View.VISIBLE
                binding.enIcon.visibility = View.GONE
                binding.idIcon.visibility = View.GONE
                binding.msIcon.visibility = View.GONE
                binding.trIcon.visibility = View.GONE
                binding.kkIcon.visibility = View.GONE
                binding.viIcon.visibility = View.GONE
            }
            2 -> {
                binding.zhIcon.visibility = View.GONE
                binding.enIcon.visibility = View.VISIBLE
                binding.idIcon.visibility = View.GONE
                binding.msIcon.visibility = View.GONE
                binding.trIcon.visibility = View.GONE
                binding.kkIcon.visibility = View.GONE
                binding.viIcon.visibility = View.GONE
            }
            5 -> {
                binding.zhIcon.visibility = View.GONE
                binding.enIcon.visibility = View.GONE
                binding.idIcon.visibility = View.VISIBLE
                binding.msIcon.visibility = View.GONE
                binding.trIcon.visibility = View.GONE
                binding.kkIcon.visibility = View.GONE
                binding.viIcon.visibility = View.GONE
            }
            6 -> {
                binding.zhIcon.visibility = View.GONE
                binding.enIcon.visibility = View.GONE
                binding.idIcon.visibility = View.GONE
                binding.msIcon.visibility = View.VISIBLE
                binding.trIcon.visibility = View.GONE
                binding.kkIcon.visibility = View.GONE
                binding.viIcon.visibility = View.GONE
            }
            7 -> {
                binding.zhIcon.visibility = View.GONE
                binding.enIcon.visibility = View.GONE
                binding.idIcon.visibility = View.GONE
                binding.msIcon.visibility = View.GONE
                binding.trIcon.visibility = View.VISIBLE
                binding.kkIcon.visibility = View.GONE
                binding.viIcon.visibility = View.GONE
            }
            8 -> {
                binding.zhIcon.visibility = View.GONE
                binding.enIcon.visibility = View.GONE
                binding.idIcon.visibility = View.GONE
                binding.msIcon.visibility = View.GONE
                binding.trIcon.visibility = View.GONE
                binding.kkIcon.visibility = View.VISIBLE
                binding.viIcon.visibility = View.GONE
            }
            9 -> {
                binding.zhIcon.visibility = View.GONE
                binding.enIcon.visibility = View.GONE
                binding.idIcon.visibility = View.GONE
                binding.msIcon.visibility = View.GONE
                binding.trIcon.visibility = View.GONE
                binding.kkIcon.visibility = View.GONE
                binding.viIcon.visibility = View.VISIBLE
            }
        }
    }

    override fun setEvent() {
        // Each row passes the activity to a companion handler. The handler's number is the code it
        // stores and matches the initView branch whose icon it reveals, e.g. englishText stores 2,
        // which is the enIcon branch.
        binding.chineseText.setOnClickListener { onLanguage1Click(this) }
        binding.englishText.setOnClickListener { onLanguage2Click(this) }
        binding.indonesianText.setOnClickListener { onLanguage5Click(this) }
        binding.malayText.setOnClickListener { onLanguage6Click(this) }
        binding.turkishText.setOnClickListener { onLanguage7Click(this) }
        binding.kazakhText.setOnClickListener { onLanguage8Click(this) }
        binding.vietnameseText.setOnClickListener { onLanguage9Click(this) }
    }

    override fun setSystemBar() {
        // The status bar takes the accent colour with light mode off, and the navigation bar takes
        // the primary colour.
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.biz_color_accent), 0)
        BarUtils.setStatusBarLightMode(this, false)
        window?.navigationBarColor = resources.getColor(R.color.biz_color_primary)
    }

    companion object {

        @JvmStatic
        private fun onLanguage1Click(activity: LanguageActivity) {
            // The choice is written to WalletCache under "language" before resAct runs, so the
            // value is stored before the main route opens.
            WalletCache.put("language", 1)
            activity.resAct()
        }

        @JvmStatic
        private fun onLanguage2Click(activity: LanguageActivity) {
            WalletCache.put("language", 2)
            activity.resAct()
        }

        @JvmStatic
        private fun onLanguage5Click(activity: LanguageActivity) {
            WalletCache.put("language", 5)
            activity.resAct()
        }

        @JvmStatic
        private fun onLanguage6Click(activity: LanguageActivity) {
            WalletCache.put("language", 6)
            activity.resAct()
        }

        @JvmStatic
        private fun onLanguage7Click(activity: LanguageActivity) {
            WalletCache.put("language", 7)
            activity.resAct()
        }

        @JvmStatic
        private fun onLanguage8Click(activity: LanguageActivity) {
            WalletCache.put("language", 8)
            activity.resAct()
        }

        @JvmStatic
        private fun onLanguage9Click(activity: LanguageActivity) {
            WalletCache.put("language", 9)
            activity.resAct()
        }
    }

    private fun resAct(){
        // Opens /app/main with the int extra tab = 3, the fixed flag value 268468224 and the
        // context from getInstance, then finishes so this picker does not stay open.
        RouterProvider.getInstance().build("/app/main").withInt("tab", 3).withFlags(268468224).navigation(getInstance(this))
        finish()
    }
}
