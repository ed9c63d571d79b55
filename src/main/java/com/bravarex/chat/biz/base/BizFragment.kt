package com.bravarex.chat.biz.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.seltavex.architecture.base.BaseFragment
import com.seltavex.architecture.ext.setupLoading
import com.seltavex.architecture.mvvm.Loading
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Base of the app's fragments that build their view from a view binding. The root view is the
 * first non-null of the root hooks a subclass overrides (getRootView, getContentView,
 * createRootView, createContentView, createView, getRoot), else the layout of getLayoutId.
 * initView/initData/setEvent then run as in BaseFragment.
 */
abstract class BizFragment : BaseFragment() {

    override fun getLayoutId(): Int = 0

    open fun getRootView(): View? = null

    open fun getContentView(): View? = null

    open fun createRootView(): View? = null

    open fun createContentView(): View? = null

    open fun createView(): View? = null

    open fun getRoot(): View? = null

    override fun createContentRoot(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        getRootView() ?: getContentView() ?: createRootView() ?: createContentView() ?: createView() ?: getRoot()
            ?: super.createContentRoot(inflater, container, savedInstanceState)

    override fun initView(view: View, savedInstanceState: Bundle?) {}

    override fun initData() {}

    override fun setEvent() {}

    /** Shows or hides the loading dialog for [loading]. */
    fun setupLoading(loading: Loading) {
        (this as Fragment).setupLoading(loading)
    }

    /**
     * Goes back as the back key would: the host activity's back (which asks its fragments first).
     */
    @Suppress("DEPRECATION")
    open fun onBackPressedSupport() {
        activity?.onBackPressed()
    }

    /**
     * A binding of class [clazz] inflated from [fragment]'s layout inflater on first read (from
     * the root hook) and dropped when the fragment's view is destroyed, so the next view gets a
     * new one.
     */
    open class FragmentBindingDelegate<VB : ViewBinding>(
        private val clazz: Class<VB>,
        private val fragment: Fragment
    ) : ReadOnlyProperty<Any?, VB>, Lazy<VB> {

        private var binding: VB? = null

        override val value: VB
            get() {
                binding?.let { return it }
                val created = BindingInflater.inflate(clazz, fragment.layoutInflater)
                binding = created
                try {
                    fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            if (binding === created) binding = null
                        }
                    })
                } catch (e: IllegalStateException) {
                    // Read before the view exists: the binding lives until the next view.
                }
                return created
            }

        override fun isInitialized(): Boolean = binding != null

        override fun getValue(thisRef: Any?, property: KProperty<*>): VB = value
    }
}
