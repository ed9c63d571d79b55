/*
 * Shows a two-page contacts screen: a friend list and a group list in a swipeable pager, under a
 * title bar that is stretched to sit below the status bar. initView builds the pager, links page
 * selection to the styling of the two tab labels, and sends the friend-list and block-list
 * requests through the view model. setEvent points the header views at the single onClick handler.
 * onClick maps view IDs to pager pages, router paths or the add popup. The popup also receives
 * this fragment, and onClick matches several IDs that setEvent never wires.
 */
package com.bravarex.chat.ui

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.biz.widget.FadePageTransformer
import com.bravarex.chat.contact.ContactListFragment
import com.bravarex.chat.contact.ContactViewModel
import com.bravarex.chat.databinding.FragmentContactBinding
import com.bravarex.chat.group.GroupFragment
import com.bravarex.widget.ScrollPagerAdapter
import com.seltavex.architecture.ext.lastClickTime
import com.seltavex.architecture.mvvm.request
import com.seltavex.architecture.util.other.BarUtils
import app.listener.HomeAddPopup
import app.chat.listener.ContactBlockListRequest
import app.chat.listener.ContactFriendListRequest
import chat.session.LoginController
import router.RouterProvider
import androidx.camera.core.impl.utils.futures.b_2
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/main/contact")
class ContactFragment : BizFragment(), View.OnClickListener {

    private val viewModel by viewModel<ContactViewModel>()
    private val binding by BizFragment.FragmentBindingDelegate(FragmentContactBinding::class.java, this)

    private val lazyService by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<LoginController>()
    }

    companion object {}

    override fun onResume() {
        super.onResume()
    }

    override fun setEvent() {
        binding.tvFriend.setOnClickListener(this)
        binding.tvGroup.setOnClickListener(this)
        binding.ivScan.setOnClickListener(this)
        binding.ivAdd.setOnClickListener(this)
        binding.tvBlackList.setOnClickListener(this)
    }

    override fun createView(): View? {

        return binding.root
    }

    /**
     * 初始化数据
     */
    override fun initData() {
//        设置官方消息是否显示
        binding.oaHeader.root.visibility = View.GONE
    }

    /**
     * 初始化界面
     *
     * @param view
     * @param savedInstanceState
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The bar's height grows by the status bar height, and the padding added below grows by
        // the same amount, so the content keeps its original height. For example, a 48 bar with a
        // 24 status bar becomes 72 tall with 24 top padding, leaving 48 for content.
        binding.rlTitle.run{
            val params = layoutParams
            params.height += BarUtils.getStatusBarHeight(requireContext())
            layoutParams = params
        }
        BarUtils.addPaddingTopEqualStatusBarHeight(requireContext(), binding.rlTitle) //解决状态栏 padding

        binding.vpContact.run {
            val friend = ContactListFragment()
            val group = GroupFragment()
            adapter = ScrollPagerAdapter(
                childFragmentManager,
                listOf(getString(R.string.chat_title_friend_list), getString(R.string.chat_title_group_list)),
                listOf<BizFragment>(friend, group)
            )
            setPageTransformer(false, FadePageTransformer())
            // With only two pages, a limit of 2 keeps both child fragments alive while the user
            // swipes between them.
            offscreenPageLimit = 2
        }

        //下标变化监听
        binding.vpContact.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positonOffsetpixels: Int) {}
            // The selected tab label becomes dark at 17, and the other becomes light at 14.
            // Positions other than 0 and 1 leave both labels unchanged.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding.tvFriend.setTextColor(resources.getColor(R.color.biz_text_grey_dark))
                        binding.tvFriend.textSize = 17.0f
                        binding.tvGroup.setTextColor(resources.getColor(R.color.biz_text_grey_light))
                        binding.tvGroup.textSize = 14.0f
                    }
                    1 -> {
                        binding.tvFriend.setTextColor(resources.getColor(R.color.biz_text_grey_light))
                        binding.tvFriend.textSize = 14.0f
                        binding.tvGroup.setTextColor(resources.getColor(R.color.biz_text_grey_dark))
                        binding.tvGroup.textSize = 17.0f
                    }
                }
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
        // Both requests run each time initView runs, and each one is handed the same view model
        // that issues it.
        viewModel.request(block = ContactFriendListRequest(viewModel))
        viewModel.request(block = ContactBlockListRequest(viewModel))
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        // A null view gives a null ID, so no branch matches and the click is ignored.
        val viewId = v?.id
        when {
            viewId == R.id.tv_friend -> {
                binding.vpContact.setCurrentItem(0)
            }
            viewId == R.id.tv_group -> {
                binding.vpContact.setCurrentItem(1)
            }
            viewId == R.id.iv_scan -> {
                val clickTime = System.currentTimeMillis()
                // A click counts only if more than 500 ms have passed since the time stored on the
                // view. For example, a stored time of 1000 and a click at 1300 gives 300, so the
                // click is dropped and the stored time is kept. Checkable views skip this check.
                if (clickTime - v!!.lastClickTime > 500 || v is Checkable) {
                    v.lastClickTime = clickTime
                        RouterProvider.getRouter().build("/main/qr_scan").navigation()
                }
            }
            viewId == R.id.tv_black_list -> {
                b_2.a("/main/block_list_aty")
            }
            viewId == R.id.iv_add -> {
                // The popup is anchored to the add icon and receives this fragment, which is also
                // the click listener.
                HomeAddPopup.Factory.create(requireContext(), this).show(binding.ivAdd)
            }
            viewId == R.id.scan -> {
                val clickTime = System.currentTimeMillis()
                // This uses the same gate as the scan icon, but with a 1000 ms gap.
                if (clickTime - v!!.lastClickTime > 1000 || v is Checkable) {
                    v.lastClickTime = clickTime
                        RouterProvider.getRouter().build("/main/qr_scan").navigation()
                }
            }
            viewId == R.id.tv_search_local -> {
                b_2.a("/main/search_local_all")
            }
            viewId == R.id.create_group -> {
                b_2.a("/main/create_invite_group")
            }
            viewId == R.id.join -> {
                b_2.a("/main/search_online")
            }
            viewId == R.id.qr_code -> {
                b_2.a("/main/qr_code")
            }
        }
    }
}
