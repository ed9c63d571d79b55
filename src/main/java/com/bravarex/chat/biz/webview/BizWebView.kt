/*
 * Hosts a web view with a progress bar and a download handler, inflating the same layout and
 * wiring the same listeners from each constructor. Downloads that are inline image data are
 * decoded and saved to storage, and any other download url opens in a custom tab. Every toast, tab
 * launch and finish goes through getActivity, so setActivity must be called with a non-null
 * activity before any download arrives, and setup applies its configuration block only once.
 */
package com.bravarex.chat.biz.webview

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import app.helper.BizUtils
import app.helper.ImageSaver
import app.module.Constants
import com.bravarex.chat.biz.R
import com.bravarex.chat.biz.databinding.LayoutBizWebViewBinding
import com.bravarex.widget.webview.WebViewGroupWrapper
import com.seltavex.architecture.ext.toast

class BizWebView : WebViewGroupWrapper {

    /**
     * Set only after setup's block returns, so a block that throws leaves setup open to run again.
     */
    private var isInit = false
    /**
     * Cleared at 100 percent, so later page loads show no bar unless something sets it back to
     * true.
     */
    internal var showProgress = true
    private var fragmentActivity: FragmentActivity? = null
    /**
     * Holds the url given to setup, which is compared against download urls.
     */
    private var initUrl = ""

    constructor(context: Context) : super(context) {
        val binding = LayoutBizWebViewBinding.inflate(LayoutInflater.from(getContext()), this, true)
        initWebView(binding.webView)
        // At 40 the bar is shown at 40; at 100 it is hidden and the flag cleared.
        setOnProgressChangeListener {
            if (showProgress) {
                if (it == 100) {
                    binding.progressBar.visibility = GONE
                    showProgress = false
                } else {
                    binding.progressBar.visibility = VISIBLE
                    binding.progressBar.progress = it
                }
            }
        }
        getMWebView().setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength -> handleDownload(url, userAgent, contentDisposition, mimetype, contentLength) }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val binding = LayoutBizWebViewBinding.inflate(LayoutInflater.from(getContext()), this, true)
        initWebView(binding.webView)
        setOnProgressChangeListener {
            if (showProgress) {
                if (it == 100) {
                    binding.progressBar.visibility = GONE
                    showProgress = false
                } else {
                    binding.progressBar.visibility = VISIBLE
                    binding.progressBar.progress = it
                }
            }
        }
        getMWebView().setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength -> handleDownload(url, userAgent, contentDisposition, mimetype, contentLength) }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val binding = LayoutBizWebViewBinding.inflate(LayoutInflater.from(getContext()), this, true)
        initWebView(binding.webView)
        setOnProgressChangeListener {
            if (showProgress) {
                if (it == 100) {
                    binding.progressBar.visibility = GONE
                    showProgress = false
                } else {
                    binding.progressBar.visibility = VISIBLE
                    binding.progressBar.progress = it
                }
            }
        }
        getMWebView().setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength -> handleDownload(url, userAgent, contentDisposition, mimetype, contentLength) }
    }

    /**
     * Saves inline base64 images, opens any other download url externally.
     */
    private fun handleDownload(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        // For "data:image/png;base64,AAAA" the split gives two parts and the second, "AAAA", is
        // the base64 payload; a url with no comma gives one part and shows the format error.
        if (url.startsWith("data:image/")) {
            val list = url.split(",")
            if (list.size > 1) {
                saveBitmap(list[1])
            } else {
                getActivity().toast(R.string.biz_picture_format_error)
            }
        } else {
            // A download url equal to the setup url means the page itself was handed off as a
            // download, so the hosting activity is finished after the tab opens.
            val intent = BizUtils.buildCustomTabsIntent(getActivity())
            intent.launchUrl(getActivity(), Uri.parse(url))
            if (url == initUrl) {
                getActivity().finish()
            }
        }
    }

    private fun saveBitmap(base64Str: String) {
        // A bad base64 string makes decode throw, which lands in the catch and shows the failure
        // toast instead of the success one.
        try {
            val bytearray = Base64.decode(base64Str, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytearray, 0, bytearray.size)
            ImageSaver.saveBitmap(getActivity(), bitmap, Constants.IMAGE_SAVE_PATH)
            getActivity().toast(R.string.biz_picture_save_success)
        } catch (e: Exception) {
            getActivity().toast(R.string.biz_picture_save_fail)
        }
    }

    /**
     * Throws unless setActivity was called with a non-null activity, so each download path fails
     * without it.
     */
    override fun getActivity(): FragmentActivity {
        return fragmentActivity ?: throw RuntimeException("activity is null, please call setActivity() first.")
    }

    fun setActivity(activity: FragmentActivity?) {
        this.fragmentActivity = activity
    }

    /**
     * Later calls do nothing, even with a different url, once a block has completed.
     */
    fun setup(url: String, block: BizWebView.() -> Unit) {
        if (!isInit) {
            this.initUrl = url
            this.block()
            this.isInit = true
        }
    }
}
