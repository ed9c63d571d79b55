/*
 * Generates a Chinese and an English mnemonic up front, lets the user switch which one is shown,
 * and hands the chosen phrase to the backup screen. Each tab click recolours the labels, swaps
 * which underline view is visible and sets the language on the shared WalletInfo. That underline
 * visibility is read back later to decide which mnemonic is sent. Wallet name and password arrive
 * as route extras and are passed on unchanged. A separate import path runs through the view model,
 * reports back through LiveData, and on success replaces the task with the main screen.
 */
package com.bravarex.chat.login.words

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import bean.WalletInfo
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityCreateMnemBinding
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.Loading
import com.seltavex.architecture.util.other.BarUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import walletapi.Walletapi
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/main/create_mnem")
class CreateMnemActivity : BizActivity(), View.OnClickListener {

    private val binding by init { ActivityCreateMnemBinding.inflate(layoutInflater) }
    private val viewModel by viewModel<ImportAccountViewModel>()
    /**
     * 中文助记词
     */
    private var mChineseMnem: String? = null
    /**
     * 英文助记词
     */
    private var mEnglishMnem: String? = null

    /**
     * Filled from the route extras with the same keys that CreateWalletActivity sends, once
     * ARouter injection runs in initView; the import click dereferences both with !!, so both must
     * be non-null by then.
     */
    @Autowired @JvmField var walletname: String? = null
    @Autowired @JvmField var password: String? = null


    /**
     * Accumulates the chosen language and mnemonic across clicks and is passed whole as a
     * Serializable extra to the backup screen.
     */
    private val wallet = WalletInfo()

    override fun getRoot(): View {
        return binding.root
    }

    /**
     * If a generation call throws, the exception is only printed and that field stays null, so its
     * tab shows no phrase. The screen starts on the English tab with language 0.
     */
    override fun initData() {
        try {
            mChineseMnem = Walletapi.newMnemonicString(1L, 160L)
        } catch (e: Exception) {
            e.printStackTrace()

        }
        try {
            mEnglishMnem = Walletapi.newMnemonicString(0L, 128L)
        } catch (e: Exception) {
            e.printStackTrace()

        }
        binding.mnemText.text = mEnglishMnem
        wallet.setLanguage(0)
        binding.chineseText.setTextColor(Color.parseColor("#8E92A3"))
        binding.englishText.setTextColor(ContextCompat.getColor(this, android.R.color.white))
        binding.viewChinese.visibility = View.GONE
        binding.viewEnglish.visibility = View.VISIBLE

    }

    /**
     * Injection has to run before the import path reads walletname and password.
     */
    override fun initView() {
        ARouter.getInstance().inject(this)
        viewModel.loading.observe(this) { onLoadingChanged(it) }
        viewModel.getResultLiveData().observe(this) { onImportResult(it) }
    }

    override fun setEvent() {

        binding.titleBar.setOnLeftClickListener {
            finish()

        }

        binding.titleBar.setRightVisible(false)
        binding.titleBar.setOnRightClickListener {
            viewModel.importMnemonic(walletname!!, binding.mnemText.text.toString(), password!!)
        }
        binding.lvChinese.setOnClickListener(this)
        binding.lvEnglish.setOnClickListener(this)
        binding.btnOk.setOnClickListener(this)
    }

    private fun onLoadingChanged(loading: Loading) {
        setupLoading(loading)
    }

    /**
     * 助记词导入结果
     */
    private fun onImportResult(p: Unit?) {
        // Any non-null Unit counts as success and null as failure.
        if (p != null) {
            applicationContext?.toast(R.string.chat_login_mnem_import_success)
            ARouter.getInstance().build("/app/main").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
            // The 500 ms delay gives the navigation to the main screen time to start before this
            // screen closes.
            binding.root.postDelayed( {
                finish()
            }, 500)
        } else {
            toast(R.string.chat_login_mnem_import_fail)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.lv_chinese -> {
                binding.chineseText.setTextColor(ContextCompat.getColor(this, android.R.color.white))
                binding.englishText.setTextColor(Color.parseColor("#8E92A3"))
                binding.viewChinese.visibility = View.VISIBLE
                binding.viewEnglish.visibility = View.GONE
                // Only the displayed text is regrouped; mChineseMnem itself keeps its original
                // spacing, and that raw value is what the backup screen receives.
                binding.mnemText.text = configSpace(mChineseMnem)
                wallet.setLanguage(1)
            }
            R.id.lv_english -> {
                binding.chineseText.setTextColor(Color.parseColor("#8E92A3"))
                binding.englishText.setTextColor(ContextCompat.getColor(this, android.R.color.white))
                binding.viewChinese.visibility = View.GONE
                binding.viewEnglish.visibility = View.VISIBLE
                binding.mnemText.text = mEnglishMnem
                wallet.setLanguage(0)
            }
            R.id.btn_ok -> {
                gotoBackUpMnemActivity()
            }
        }
    }

    /**
     * Strips every space, then appends two spaces after every third character. For example,
     * "abcdefg" becomes "abc  def  g" and "abcdef" becomes "abc  def  " with a trailing gap. Null
     * input returns null.
     */
    private fun configSpace(mnem: String?): String? {
        if (mnem == null) {
            return null
        }

        val sb = StringBuilder()
        val space = mnem.replace(" ", "")
        val len = space.length
        for (index in 0 until  len) {
            val i = index + 1
            val c = space[index].toString()
            sb.append(if (i % 3 == 0) "$c  " else c)

        }
        return  sb.toString()
    }

    /**
     * If neither underline is visible, the mnemonic already on wallet is left as it was.
     */
    private fun gotoBackUpMnemActivity() {
        if (binding.viewChinese.visibility == View.VISIBLE) {
            wallet.setMnemonic(mChineseMnem)
        } else if (binding.viewEnglish.visibility == View.VISIBLE){
            wallet.setMnemonic(mEnglishMnem)
        }
        ARouter.getInstance()
            .build("/main/backup_mnem")
            .withSerializable("wallet", wallet)
            .withString("password", password)
            .withString("walletname", walletname)
            .navigation()
    }

    /**
     * Light mode is turned off so the status bar icons stay readable on the dark bar colour.
     */
    override fun setSystemBar() {
        BarUtils.setStatusBarColor(this, Color.parseColor("#333649"), 0)
        BarUtils.setStatusBarLightMode(this, false)
        window?.navigationBarColor = Color.parseColor("#2B292F")
    }

    /**
     * Static forwarders into the private handlers. onImportResult casts its argument to Unit?, so
     * any other non-null type throws ClassCastException.
     */
    companion object {
        @JvmStatic
        fun onLoadingChanged(activity: CreateMnemActivity, loading: Loading) = activity.onLoadingChanged(loading)

        @JvmStatic
        fun onImportResult(activity: CreateMnemActivity, result: Any?) = activity.onImportResult(result as Unit?)
    }
}
