package com.bravarex.widget.webview

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

/**
 * A layout that hosts a [FixedWebView] (given by the subclass's layout through [initWebView]) and
 * reports its page load progress (0..100) to the progress listener.
 */
open class WebViewGroupWrapper : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var webView: FixedWebView? = null
    private var progressListener: ((Int) -> Unit)? = null

    /** The hosted web view; set by [initWebView]. */
    val mWebView: FixedWebView
        @JvmName("mWebView")
        get() = webView ?: throw IllegalStateException("initWebView() not called")

    /** Function form of [mWebView]. */
    fun getMWebView(): FixedWebView = mWebView

    /**
     * Takes [webView] as the hosted web view and reports its progress.
     */
    open fun initWebView(webView: FixedWebView) {
        this.webView = webView
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progressListener?.invoke(newProgress)
            }
        }
    }

    fun setOnProgressChangeListener(listener: ((Int) -> Unit)?) {
        progressListener = listener
    }

    /**
     * The activity this view lives in (its context, unwrapped); throws when it is none.
     */
    open fun getActivity(): FragmentActivity {
        var ctx: Context? = context
        while (ctx is ContextWrapper) {
            if (ctx is FragmentActivity) return ctx
            ctx = ctx.baseContext
        }
        throw IllegalStateException("WebViewGroupWrapper is not in a FragmentActivity")
    }

    companion object {
        /**
         * The storage permission asked for a download the page started: once granted, [url] is
         * downloaded into the public Downloads folder by the system's download manager.
         */
        @JvmStatic
        fun handlePermissionResult(
            wrapper: WebViewGroupWrapper, url: String, allGranted: Boolean,
            grantedList: List<String>, deniedList: List<String>
        ) {
            if (!allGranted) return
            val uri = android.net.Uri.parse(url)
            val request = android.app.DownloadManager.Request(uri)
                .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(android.os.Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment ?: "download")
            val manager = wrapper.context.getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager
            manager.enqueue(request)
        }
    }
}
