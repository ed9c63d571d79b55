package com.seltavex.architecture.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.seltavex.architecture.widget.LoadingDialog

/**
 * Base of the app's fragments. The view comes from [getLayoutId] (or [createContentRoot] in
 * subclasses that build their own); once created, [initView], [initData] and [setEvent] run in
 * that order.
 */
abstract class BaseFragment : Fragment() {

    private var loadingDialog: LoadingDialog? = null

    /** The layout of the fragment; 0 gives no view. */
    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    abstract fun initData()

    abstract fun setEvent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createContentRoot(inflater, container, savedInstanceState)

    /**
     * The fragment's root view; by default the layout of [getLayoutId] (null when 0).
     */
    protected open fun createContentRoot(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = getLayoutId()
        return if (layoutId != 0) inflater.inflate(layoutId, container, false) else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
        initData()
        setEvent()
    }

    /**
     * Shows the loading dialog; a [BaseActivity] host shows its own, so there is only one.
     */
    open fun loading(cancelable: Boolean) {
        val host = activity
        if (host is BaseActivity) {
            host.loading(cancelable)
            return
        }
        val ctx = context ?: return
        val dialog = loadingDialog ?: LoadingDialog(ctx, cancelable).also { loadingDialog = it }
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        if (!dialog.isShowing) dialog.show()
    }

    open fun dismiss() {
        val host = activity
        if (host is BaseActivity) host.dismiss()
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
    }

    override fun onDestroyView() {
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }
}
