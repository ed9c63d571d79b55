package com.bravarex.chat.contact

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.databinding.FragmentContactBinding
import com.seltavex.architecture.mvvm.request
import app.chat.listener.ContactFriendListRequest
import app.listener.HomeAddPopup
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.RouteServiceFactory

/**
 * 通讯录：好友 / 群组两页，扫一扫，添加（搜索用户、创建群聊、加入群聊），黑名单。
 */
@Route(path = "/main/contact")
class ContactFragment : BizFragment() {

    private val binding by BizFragment.FragmentBindingDelegate(FragmentContactBinding::class.java, this)
    private val viewModel: ContactViewModel by viewModel()

    /** The pages by route: friends, then the groups of each chat server. */
    private val pages = listOf("/main/contact_list", "/main/group_server")

    override fun createContentView(): View = binding.root

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.oaHeader.root.visibility = View.GONE
        binding.vpContact.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pages.size

            // A page whose fragment is not built shows an empty fragment.
            override fun getItem(position: Int): Fragment = RouteServiceFactory.find<Fragment>(pages[position]) ?: Fragment()
        }
        binding.vpContact.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        selectTab(0)
    }

    override fun initData() {
        // Friends from the server; the list shows them from the database as they are stored.
        viewModel.request<Unit>(block = ContactFriendListRequest(viewModel))
    }

    override fun setEvent() {
        binding.tvFriend.setOnClickListener { binding.vpContact.currentItem = 0 }
        binding.tvGroup.setOnClickListener { binding.vpContact.currentItem = 1 }
        binding.ivScan.setOnClickListener { ARouter.getInstance().build("/main/qr_scan").navigation(requireActivity()) }
        binding.tvBlackList.setOnClickListener { ARouter.getInstance().build("/main/block_list_aty").navigation(requireActivity()) }
        binding.ivAdd.setOnClickListener {
            HomeAddPopup.Factory.create(requireContext()) { v: View -> onAddItemClick(v) }.show(binding.ivAdd)
        }
    }

    /** An entry of the add popup: find a user, create a group, or join one by its QR code. */
    private fun onAddItemClick(v: View) {
        val path = when (v.id) {
            R.id.tv_search_local -> "/main/search_online"
            R.id.create_group -> "/main/create_invite_group"
            R.id.join -> "/main/qr_scan"
            else -> return
        }
        ARouter.getInstance().build(path).navigation(requireActivity())
    }

    /** Marks tab [position] (0 friends, 1 groups) as selected. */
    private fun selectTab(position: Int) {
        binding.tvFriend.isSelected = position == 0
        binding.tvGroup.isSelected = position == 1
        binding.tvBlackList.visibility = if (position == 0) View.VISIBLE else View.GONE
    }
}
