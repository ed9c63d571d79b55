package com.bravarex.chat.conversation

import android.view.View
import app.helper.ImageSaver
import com.seltavex.architecture.ext.toast
import qrcode.QrBitmapGenerator
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.databinding.FragmentSessionBinding

/**
 * The chats tab of the main screen: its header and, in the pager, the recent sessions
 * ([SessionListFragment]): all of them, the private chats or the groups, chosen by the sub tabs.
 */
@Route(path = "/main/session")
class SessionFragment : BizFragment() {

    val binding by FragmentBindingDelegate(FragmentSessionBinding::class.java, this)

    override fun getRootView(): View = binding.root

    override fun initView(view: View, savedInstanceState: android.os.Bundle?) {
        binding.tabChats.setText(R.string.chat_tab_chats)
        binding.vpChat.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = PAGES.size
            override fun getItem(position: Int): Fragment = SessionListFragment.newInstance(PAGES[position])
        }
        binding.vpChat.offscreenPageLimit = PAGES.size
        val subTabs = listOf(binding.subTabAll, binding.subTab1, binding.subTab2)
        val titles = listOf(R.string.chat_sessions_all, R.string.chat_sessions_private, R.string.chat_sessions_group)
        subTabs.forEachIndexed { page, tab ->
            tab.setText(titles[page])
            tab.setOnClickListener { selectPage(subTabs, page) }
        }
        selectPage(subTabs, 0)
    }

    private fun selectPage(subTabs: List<TextView>, page: Int) {
        binding.vpChat.setCurrentItem(page, false)
        subTabs.forEachIndexed { i, tab -> tab.isSelected = i == page }
    }

    /** Saves the QR code of [qrContent] to the pictures (when storage may be written). */
    fun saveQrCode(qrContent: String) {
        val uri = ImageSaver.saveBitmap(requireContext(), QrBitmapGenerator.generate(qrContent, 600), "Chat")
        if (uri != null) toast(com.bravarex.chat.biz.R.string.biz_picture_save_success)
    }

    /** The storage permission was granted: the QR code can be saved now. */
    fun handleQrContent(qrContent: String) = saveQrCode(qrContent)

    companion object {
        /** The sub tabs' pages: all chats, private chats, groups. */
        private val PAGES = listOf(SessionListFragment.ALL, 0, 1)
    }
}
