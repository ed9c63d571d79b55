/*
 * A help screen whose layout comes from a view binding. setEvent registers the activity as the one
 * click listener for every row, and onClick dispatches on the view id. Two rows use the agreement
 * route, seven rows open external links through openExternal, and the email row copies the support
 * address to the clipboard.
 */
package com.bravarex.chat.account

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.camera.core.impl.utils.futures.b_2
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityHelpCenterBinding
import com.seltavex.architecture.ext.toast
import router.RouterProvider

@Route(path = "/main/help_center")
class HelpCenterActivity : BizActivity(), View.OnClickListener {

    private val binding by init { ActivityHelpCenterBinding.inflate(layoutInflater) }

    override val darkStatusColor: Boolean = true

    override fun getRoot(): View = binding.root

    override fun initView() {}

    override fun initData() {}

    /**
     * The view can be null. A null view or an id with no branch matches nothing, so the click is
     * ignored. A branch here only runs if setEvent has registered its row.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ll_service_agreement -> {
                b_2.a(
                    "/main/agreement"
                )
            }
            R.id.ll_privacy_agreement -> {
                // Passes the page file and a localized title to the agreement route as string
                // extras. The service row above calls b_2.a with the same route string and no
                // extras.
                RouterProvider.getInstance().build(
                    "/main/agreement"
                ).withString("file", "privacy.html")
                    .withString("title", getString(R.string.chat_help_privacy_agreement))
                    .navigation()
            }
            // Each of these rows hands one companion constant to openExternal, so changing a link
            // only means editing its constant.
            R.id.ll_website -> openExternal(WEBSITE_URL)
            R.id.ll_twitter -> openExternal(TWITTER_URL)
            R.id.ll_telegram -> openExternal(TELEGRAM_URL)
            R.id.ll_debox_cn -> openExternal(DEBOX_CN_URL)
            R.id.ll_debox_en -> openExternal(DEBOX_EN_URL)
            R.id.ll_debox_vn -> openExternal(DEBOX_VN_URL)
            R.id.ll_debox_id -> openExternal(DEBOX_ID_URL)
            R.id.ll_email -> copyEmail()
        }
    }

    /**
     * Adding a row takes two matching edits: register its listener here and give its id a branch
     * in onClick.
     */
    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener { finish() }
        binding.llServiceAgreement.setOnClickListener(this)
        binding.llPrivacyAgreement.setOnClickListener(this)
        binding.llWebsite.setOnClickListener(this)
        binding.llTwitter.setOnClickListener(this)
        binding.llTelegram.setOnClickListener(this)
        binding.llDeboxCn.setOnClickListener(this)
        binding.llDeboxEn.setOnClickListener(this)
        binding.llDeboxVn.setOnClickListener(this)
        binding.llDeboxId.setOnClickListener(this)
        binding.llEmail.setOnClickListener(this)
    }

    /**
     * startActivity throws when no installed app can handle the VIEW intent. Any exception is
     * caught and shown as a toast, so a failed link leaves the user on this screen.
     */
    private fun openExternal(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            toast(R.string.chat_help_open_fail)
        }
    }

    /**
     * Replaces the current primary clip with a plain-text clip labelled "email". The success toast
     * is shown right after, without any check on the result.
     */
    private fun copyEmail() {
        val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText("email", EMAIL))
        toast(R.string.copy_success)
    }

    /**
     * Uri.parse does not validate these strings, so a malformed constant only fails when
     * openExternal starts the activity.
     */
    companion object {
        private const val WEBSITE_URL = "https://www.company.example"
        private const val TWITTER_URL = "https://x.com/ExampleAccount"
        private const val TELEGRAM_URL = "https://t.me/ExampleChannel"
        private const val DEBOX_CN_URL = "https://m.debox.pro/group?id=GROUP_ID_CN&code=INVITE_CODE"
        private const val DEBOX_EN_URL = "https://m.debox.pro/group?id=GROUP_ID_EN&code=INVITE_CODE"
        private const val DEBOX_VN_URL = "https://m.debox.pro/group?id=GROUP_ID_VN&code=INVITE_CODE"
        private const val DEBOX_ID_URL = "https://m.debox.pro/group?id=GROUP_ID_ID&code=INVITE_CODE"
        private const val EMAIL = "support@company.example"
    }
}
