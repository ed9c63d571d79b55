/*
 * Shows a red packet's receiver name, amount and time, parsed from one comma-separated route
 * argument, under a red status bar. initData reads redContent, which holds its empty default until
 * the ARouter injection in initView has run.
 */
package com.bravarex.chat.redpacket.ui

import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.biz.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.biz.databinding.ActivityRedDetailBinding
import com.seltavex.architecture.ext.notchSupport
import com.seltavex.architecture.util.other.BarUtils

@Route(path = "/red_packet/red_detail")
class RedDetailActivity : BizActivity() {
    private val binding: ActivityRedDetailBinding by BizActivity.ViewBindingDelegate(ActivityRedDetailBinding::class.java, this)

    @Autowired(name = "param_red_content")
    @JvmField
    var redContent: String? = ""

    override fun getRoot(): View {
        return binding.root
    }

    override fun initData() {
        try {
            redContent?.let {
                val vs = it.split(",")
                // For "Amy,5.00,12:30,x" the first three parts fill the views and extras are
                // ignored; with fewer than three parts, such as the empty default, the views are
                // left unchanged.
                if (vs.size >= 3) {
                    binding.tvInName.text = vs[0];
                    binding.tvAmount.text = vs[1];
                    binding.tvTime.text = vs[2];
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        // Fills redContent from the extra named param_red_content.
        ARouter.getInstance().inject(this)
    }


    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener { onBackPressed() }
    }

    override fun setSystemBar() {
        window.notchSupport()
        // The trailing 0 is the alpha passed to BarUtils with the color.
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.biz_red_tips), 0)
        BarUtils.setStatusBarLightMode(this, false)
        window?.navigationBarColor = ContextCompat.getColor(this, R.color.biz_color_primary)
    }
}
