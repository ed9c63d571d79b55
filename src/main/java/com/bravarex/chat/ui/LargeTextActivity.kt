/*
 * Shows one chat message's text full screen and closes on a tap. initView injects the routed
 * message and isRef, then shows either the message or, when isRef is true, the message it
 * references. Both click handlers call onBackPressed, and finish adds a zoom-down transition.
 */
package com.bravarex.chat.ui

import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.databinding.ActivityLargeTextBinding
import com.seltavex.architecture.base.getInstance
import com.seltavex.architecture.ext.notchSupport
import com.seltavex.architecture.util.other.BarUtils
import router.RouterProvider

@Route(path = "/main/large_text")
class LargeTextActivity : BizActivity() {

    private val binding by BizActivity.ViewBindingDelegate(ActivityLargeTextBinding::class.java, this)

    @Autowired
    @JvmField
    var message: ChatMessage? = null

    @Autowired
    @JvmField
    var isRef: Boolean = false

    override fun finish() {
        super.finish()
        // The transition override comes after super.finish, so it applies to this closing.
        overridePendingTransition(R.anim.biz_zoom_down_in, R.anim.biz_zoom_down_out)
    }

    override fun getRoot(): View {
        return binding.root
    }

    override fun initData() {
    }

    override fun initView() {
        // Runs first so message and isRef hold their intent values when they are read below.
        RouterProvider.getInstance().inject(this)
        binding.tvText.apply {
            val hPadding = paddingLeft
            val vPadding = paddingTop
            val statusBarHeight = BarUtils.getStatusBarHeight(getInstance(this@LargeTextActivity))
            // Top padding gains the status bar height, e.g. 16 px of padding with a 24 px bar
            // gives 40; left, right and bottom padding stay as in the layout.
            setPadding(hPadding, statusBarHeight + vPadding, paddingRight, paddingBottom)
        }
        // If message is null, or isRef is true and there is no reference, nothing is set and the
        // view keeps its layout text.
        val msg = if (isRef) message?.reference?.refMsg else message
        msg?.let {
            binding.tvText.text = it.msg.content
        }
    }

    override fun setEvent() {
        binding.root.setOnClickListener { onRootClick(this) }
        binding.tvText.setOnClickListener { onViewClicked(this) }
    }

    override fun setSystemBar() {
        window.notchSupport()
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    companion object {

        @JvmStatic
        fun onRootClick(activity: LargeTextActivity, view: View? = null) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun onViewClicked(activity: LargeTextActivity, view: View? = null) {
            activity.onBackPressed()
        }
    }
}
