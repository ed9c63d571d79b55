/*
 * Shows a bundled HTML page in a WebView, taking the asset file name and an optional title from
 * the launching intent. initData triggers the load.
 */
package com.bravarex.chat.account

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityAgreementBinding
import java.io.File

@Route(path = "/main/agreement")
class AgreementActivity : BizActivity() {

    private val binding: ActivityAgreementBinding by init {
        ActivityAgreementBinding.inflate(layoutInflater)
    }

    override val darkStatusColor: Boolean = true

    override fun getRoot(): View {
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadHtml() {
        // Falls back to agreement.html when the intent has no file extra.
        val html = intent.getStringExtra("file") ?: "agreement.html"
        val title = intent.getStringExtra("title")
        if (!title.isNullOrEmpty()) {
            binding.titleBar.setTitle(title)
        }
        // A rejected name stops here and leaves the page empty.
        if (!isInsideAssets(html)) {
            return
        }
        with(binding.wvAgreement) {
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            loadUrl("file:///android_asset/${html}")
        }
    }

    /**
     * Decodes percent escapes, turns backslashes into slashes and normalizes the path under a
     * fixed /android_asset base. A name such as ../x resolves to /x and fails the prefix check,
     * while sub/page.html resolves to /android_asset/sub/page.html and passes.
     */
    private fun isInsideAssets(name: String): Boolean {
        val base = File("/android_asset")
        val decoded = Uri.decode(name).replace('\\', '/')
        val target = File(base, decoded).normalize()
        return target.path.startsWith(base.path + File.separator)
    }

    override fun initData() {
        loadHtml()
    }

    override fun initView() {

    }

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
    }


}
