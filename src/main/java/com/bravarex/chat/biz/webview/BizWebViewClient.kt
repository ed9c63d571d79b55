/*
 * Decides where each navigation request from the web view goes. Urls with the deep link scheme are
 * routed in-app, urls starting with "http" load in the web view, and every other scheme is sent to
 * an external activity.
 */
package com.bravarex.chat.biz.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.module.Constants
import router.RouterProvider

open class BizWebViewClient(private val activity: Activity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url
        if (uri != null) {
            val scheme = uri.toString()
            // Routed urls return true below, so the web view does not load them itself.
            if (scheme.startsWith(Constants.DEEP_LINK_SCHEME)) {
                RouterProvider.instance()
                        .build("/biz/deep_link")
                        .withParcelable("route", Uri.parse(scheme))
                        .navigation()
            } else if (scheme.startsWith("http")) {
                // Returning false lets the web view load the page; "https" urls also match this
                // prefix.
                return false
            } else {
                // Clearing component and selector leaves the intent to be resolved only from its
                // uri among browsable activities; a launch failure is logged and the request still
                // counts as handled.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(scheme))
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return true
    }
}
