package com.bravarex.chat.conversation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.databinding.FragmentSessionBinding

/**
 * The chats tab of the main screen: its header and, in the pager, the list of recent sessions
 * ([SessionListFragment]).
 */
@Route(path = "/main/session")
class SessionFragment : BizFragment() {

    val binding by FragmentBindingDelegate(FragmentSessionBinding::class.java, this)

    override fun getRootView(): View = binding.root

    override fun initView(view: View, savedInstanceState: android.os.Bundle?) {
        binding.tabChats.setText(com.bravarex.chat.R.string.chat_tab_chats)
        binding.vpChat.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = 1
            override fun getItem(position: Int): Fragment = SessionListFragment()
        }
    }
}
