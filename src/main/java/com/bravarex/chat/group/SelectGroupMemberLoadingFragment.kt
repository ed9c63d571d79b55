/*
 * Shows only its inflated layout: the binding delegate inflates it, and getRoot hands its root to
 * BizFragment.
 */
package com.bravarex.chat.group

import android.os.Bundle
import android.view.View
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.databinding.FragmentSelectGroupMemberLoadingBinding

/**
 * 选择群成员
 */
class SelectGroupMemberLoadingFragment : BizFragment() {

    private val binding by BizFragment.FragmentBindingDelegate(FragmentSelectGroupMemberLoadingBinding::class.java, this)

    override fun getRoot(): View = binding.root

    /**
     * All three setup hooks are empty, so no data is read, no view is changed and no listener is
     * set.
     */
    override fun initData() {
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    override fun setEvent() {
    }
}
