/*
 * Web container screen routed at /wallet/web that exposes a WalletJsObject, built around the
 * page's web view, to its JavaScript.
 */
package com.bravarex.chat.wallet.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.biz.ui.WebContainerActivity
import com.bravarex.chat.biz.webview.BizWebView

import jsbridge.WalletJsObject

@Route(path = "/wallet/web")
class WalletWebActivity : WebContainerActivity() {
    override fun setupWebView(bizWebView: BizWebView) {
        val anyClass = WalletJsObject(bizWebView)
        bizWebView.mWebView.addJavascriptObject(anyClass, null)
    }
}
