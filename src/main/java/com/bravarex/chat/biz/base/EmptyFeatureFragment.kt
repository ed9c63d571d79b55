/*
 * Placeholder fragment that only inflates fragment_empty_feature, with empty view, event and data
 * hooks, so it shows that layout and nothing else.
 */
package com.bravarex.chat.biz.base

import android.os.Bundle
import android.view.View
import com.bravarex.chat.biz.R
import com.seltavex.architecture.base.BaseFragment

class EmptyFeatureFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_empty_feature

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    override fun setEvent() {
    }

    override fun initData() {
    }
}
