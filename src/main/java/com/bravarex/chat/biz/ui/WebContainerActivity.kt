package com.bravarex.chat.biz.ui

import android.view.View
import app.click.ClickDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.biz.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.biz.databinding.ActivityWebContainerBinding
import com.bravarex.chat.biz.webview.BizWebView
import com.bravarex.chat.biz.webview.BizWebViewClient

/**
 * Shows a web page in the app ("/biz/web_activity", extras title, url, params; see ui.WebLauncher):
 * a title bar with back, and a [BizWebView]. A non-empty params is added to the url's query.
 * Subclasses register their JS objects in [setupWebView].
 */
@Route(path = "/biz/web_activity")
open class WebContainerActivity : BizActivity() {

    @JvmField
    var title: String? = null

    @JvmField
    var url: String? = null

    @JvmField
    var params: String? = null

    val binding by init { ActivityWebContainerBinding.inflate(layoutInflater) }

    override fun getRoot(): View = binding.root

    override fun initView() {
        ARouter.getInstance().inject(this)
        binding.tvTitle.text = title ?: ""
        val pageUrl = pageUrl()
        binding.bizWeb.setActivity(this)
        binding.bizWeb.setup(pageUrl) {
            mWebView.webViewClient = BizWebViewClient(this@WebContainerActivity)
            setupWebView(this)
        }
        binding.bizWeb.mWebView.loadUrl(pageUrl)
    }

    override fun initData() {
    }

    override fun setEvent() {
        binding.ivBack.setOnClickListener(ClickDispatcher(this))
    }

    /** Hook for the screens built on this one (e.g. the wallet web page) to add their JS objects. */
    open fun setupWebView(bizWebView: BizWebView) {
    }

    /** The url with params appended to its query ("a=1&b=2"). */
    private fun pageUrl(): String {
        val base = url ?: ""
        val extra = params
        if (extra.isNullOrEmpty()) return base
        return base + (if (base.contains('?')) "&" else "?") + extra
    }

    /** Back goes back in the page's history first, then closes the screen. */
    override fun onBackPressedSupport() {
        val webView = binding.bizWeb.mWebView
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressedSupport()
        }
    }

    companion object {
        /** The title bar's back arrow: the page's history first, then close. */
        @JvmStatic
        fun onWebClick(target: WebContainerActivity, view: View?) {
            if (view == null || view.id == R.id.iv_back) {
                @Suppress("DEPRECATION")
                target.onBackPressed()
            }
        }

        /** Same clicks as [onWebClick], reached through the route listener. */
        @JvmStatic
        fun onViewClicked(target: WebContainerActivity, view: View) {
            onWebClick(target, view)
        }
    }
}
