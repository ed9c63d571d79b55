/*
 * Placeholder fragment that only inflates fragment_empty_tab, with empty view, event and data
 * hooks, so it shows that layout only.
 */
package com.bravarex.chat.biz.base

import android.os.Bundle
import android.view.View
import com.bravarex.chat.biz.R
import com.seltavex.architecture.base.BaseFragment

class EmptyTabFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_empty_tab

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    override fun setEvent() {
    }

    override fun initData() {
    }
}
