package com.seltavex.architecture.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.seltavex.architecture.util.ActivityUtils
import com.seltavex.architecture.util.other.BarUtils
import com.seltavex.architecture.widget.LoadingDialog

/**
 * Base of the app's activities. onCreate runs, in order: [setSystemBar], the content view
 * ([getLayoutId], or [createContentView] for subclasses that build their own root), then
 * [initView], [initData] and [setEvent].
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * True for dark status bar icons (a light status bar). Read by the default [setSystemBar].
     */
    open val darkStatusColor: Boolean = false

    private var loadingDialog: LoadingDialog? = null

    /** The layout of the activity; 0 sets no content view. */
    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    abstract fun setEvent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.init(application, this)
        setSystemBar()
        createContentView()
        initView()
        initData()
        setEvent()
    }

    /**
     * Sets the content view; by default the layout of [getLayoutId] when it is not 0.
     */
    protected open fun createContentView() {
        val layoutId = getLayoutId()
        if (layoutId != 0) setContentView(layoutId)
    }

    /**
     * By default only sets the status bar icon color from [darkStatusColor]; the bar's color
     * comes from the theme.
     */
    open fun setSystemBar() {
        BarUtils.setStatusBarLightMode(this, darkStatusColor)
    }

    /**
     * Shows the loading dialog (one at a time); [cancelable] lets back close it.
     */
    open fun loading(cancelable: Boolean) {
        if (isFinishing || isDestroyed) return
        val dialog = loadingDialog ?: LoadingDialog(this, cancelable).also { loadingDialog = it }
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        if (!dialog.isShowing) dialog.show()
    }

    /** Hides the loading dialog. */
    open fun dismiss() {
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }
}

/**
 * The receiver itself: `activity.getInstance()` is `activity`.
 */
fun <T> T.getInstance(): T = this

/** The argument itself: getInstance(activity) is activity. */
@JvmName("getInstanceOf")
fun <T> getInstance(instance: T): T = instance
