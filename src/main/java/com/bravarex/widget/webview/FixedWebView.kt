package com.bravarex.widget.webview

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import wendu.dsbridge.DWebView

/**
 * The app's WebView (a DSBridge DWebView, so pages can call registered JS objects). On Android
 * 5.x it is built on a context with the default configuration, which avoids the WebView crash
 * caused by an overridden configuration (locale / night mode).
 */
class FixedWebView : DWebView {

    constructor(context: Context) : super(fixedContext(context))

    constructor(context: Context, attrs: AttributeSet?) : super(fixedContext(context), attrs)

    companion object {
        private fun fixedContext(context: Context): Context {
            return if (Build.VERSION.SDK_INT in Build.VERSION_CODES.LOLLIPOP..Build.VERSION_CODES.LOLLIPOP_MR1) {
                context.createConfigurationContext(Configuration())
            } else context
        }
    }
}
