package com.bravarex.chat.biz.base

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.seltavex.architecture.ext.setupLoading
import com.seltavex.architecture.fragment.FragmentHandleBackUtil
import com.seltavex.architecture.mvvm.Loading
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Base of the app's screens that build their content from a view binding: the content view is
 * [getRoot] (usually binding.root), set before initView/initData/setEvent run (see BaseActivity).
 * Bindings are made lazily by `by init { X.inflate(layoutInflater) }`, [viewBinding] or the
 * nested delegates.
 */
abstract class BizActivity : AppBaseActivity() {

    /** The screen's root view, set as the content view. */
    abstract fun getRoot(): View

    /** Content comes from [getRoot], not from a layout id. */
    override fun getLayoutId(): Int = 0

    override fun createContentView() {
        setContentView(getRoot())
    }

    /**
     * A lazy value made on first read (on the main thread): `val binding by init { ... }`.
     */
    protected fun <T> init(block: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, block)

    /** A lazily inflated binding of class [VB]: `val binding by viewBinding<ActivityXBinding>()`. */
    protected inline fun <reified VB : ViewBinding> viewBinding(): ViewBindingDelegate<VB> =
        ViewBindingDelegate(VB::class.java, this)

    /**
     * Shows or hides the loading dialog for [loading].
     */
    fun setupLoading(loading: Loading) {
        (this as Activity).setupLoading(loading)
    }

    /**
     * Back: child fragments that handle it first (FragmentHandleBackInterface), else
     * [onBackPressedSupport].
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        if (!FragmentHandleBackUtil.handleBackPress(this)) onBackPressedSupport()
    }

    /** What back does when no fragment takes it: the default back (usually finish). */
    @Suppress("DEPRECATION")
    open fun onBackPressedSupport() {
        super.onBackPressed()
    }

    /**
     * A binding of class [clazz] inflated from [activity]'s layout inflater (its static
     * inflate(LayoutInflater)) on first read, then kept.
     */
    open class ViewBindingDelegate<VB : ViewBinding>(
        private val clazz: Class<VB>,
        private val activity: Activity
    ) : ReadOnlyProperty<Any?, VB>, Lazy<VB> {

        private var binding: VB? = null

        override val value: VB
            get() = binding ?: BindingInflater.inflate(clazz, activity.layoutInflater).also { binding = it }

        override fun isInitialized(): Boolean = binding != null

        override fun getValue(thisRef: Any?, property: KProperty<*>): VB = value
    }

    /** Same as [ViewBindingDelegate]. */
    class BindingDelegate<VB : ViewBinding>(clazz: Class<VB>, activity: Activity) :
        ViewBindingDelegate<VB>(clazz, activity)
}
