/*
 * Shows a horizontal strip of servers above a pager of per-server group lists and keeps the two in
 * step. A server row is green with a connect icon when its connection reports canRetry, red with a
 * disconnect icon otherwise, and highlighted when its index equals currentPosition. Clicking a row
 * sets currentPosition and moves the pager. Swiping the pager scrolls the strip and rebinds the
 * old and new rows. Server groups and connection changes are observed from initView.
 */
package com.bravarex.chat.group

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.adapter.GroupPagerAdapter
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.biz.widget.FadePageTransformer
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.databinding.FragmentGroupBinding
import app.net.connection.ObserverDispatcher
import observers.DispatchObserver
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 服务器群组列表界面
 * */
@Route(path = "/main/group_server")
class GroupFragment : BizFragment() {

    private val binding by BizFragment.FragmentBindingDelegate(FragmentGroupBinding::class.java, this)
    private val viewModel: GroupViewModel by viewModel()

    /**
     * Index of the selected server, shared by the strip and the pager. The row binder compares
     * each row's index with it, so it must be updated before rows are rebound.
     */
    private var currentPosition = 0
    lateinit var mAdapter: BaseQuickAdapter<ServerGroupInfo, BaseViewHolder>
    /** The server row adapter under the connection observer's name for it. */
    val serverAdapter: BaseQuickAdapter<ServerGroupInfo, BaseViewHolder> get() = mAdapter
    lateinit var pagerAdapter: GroupPagerAdapter

    override fun createContentView(): View = binding.root

    /**
     * 初始化数据
     *
     * */
    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // 服务器列表
        binding.rvServer.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mAdapter = object : BaseQuickAdapter<ServerGroupInfo, BaseViewHolder>(R.layout.item_server_group_segment, arrayListOf()) {
            override fun convert(holder: BaseViewHolder, item: ServerGroupInfo) {
                // Position is found by equality in the adapter's data, so if two items are equal,
                // both rows take the first match's index and share its highlight.
                val position = mAdapter.data.indexOf(item)
                val tvName = holder.getView<TextView>(R.id.tv_name)
                // A null connection makes the check below false, so that row falls to the red,
                // disconnected branch.
                val connection = viewModel.connection.getConnection(item.value)
                if (connection?.canRetry() == true) {
                    if (currentPosition == position) {
                        holder.setVisible(R.id.select_arrow, true)
                        holder.setImageResource(R.id.select_arrow, R.drawable.ic_triangle_green)
                        tvName.setTextColor(resources.getColor(R.color.biz_green_tips))
                        holder.setTextColorRes(R.id.tv_address, R.color.biz_green_tips)
                        holder.setBackgroundColor(R.id.sl_container, resources.getColor(R.color.biz_green_tips_light))
                    } else {
                        holder.setVisible(R.id.select_arrow, false)
                        tvName.setTextColor(resources.getColor(R.color.biz_text_grey_dark))
                        holder.setTextColorRes(R.id.tv_address, R.color.biz_text_grey_light)
                        holder.setBackgroundColor(R.id.sl_container, resources.getColor(R.color.biz_color_primary_dark))
                    }

                    // The row's state is copied from the connection's current state value, or 0
                    // when that value is null.
                    item.state = connection.getState().value ?: 0

                    // setCompoundDrawables draws with the drawable's own bounds, so the bounds are
                    // set from its minimum size first; without them the icon would have zero size.
                    val image = ResourcesCompat.getDrawable(resources, R.drawable.ic_server_connect, null)
                    if (image != null) {
                        image.setBounds(0, 0, image.minimumWidth, image.minimumHeight)
                    }
                    tvName.setCompoundDrawables(null, null, image, null)
                } else {
                    if (currentPosition == position) {
                        holder.setVisible(R.id.select_arrow, true)
                        holder.setImageResource(R.id.select_arrow, R.drawable.ic_triangle_red)
                        tvName.setTextColor(resources.getColor(R.color.biz_red_tips))
                        holder.setTextColorRes(R.id.tv_address, R.color.biz_red_tips)
                        holder.setBackgroundColor(R.id.sl_container, resources.getColor(R.color.biz_red_tips_light))
                    } else {
                        holder.setVisible(R.id.select_arrow, false)
                        tvName.setTextColor(resources.getColor(R.color.biz_text_grey_dark))
                        holder.setTextColorRes(R.id.tv_address, R.color.biz_text_grey_light)
                        holder.setBackgroundColor(R.id.sl_container, resources.getColor(R.color.biz_color_primary_dark))
                    }

                    // Here the connection itself may be null, so state falls back to 0 in that
                    // case too.
                    item.state = connection?.getState()?.value ?: 0

                    val image = ResourcesCompat.getDrawable(resources, R.drawable.ic_server_disconnect, null)
                    if (image != null) {
                        image.setBounds(0, 0, image.minimumWidth, image.minimumHeight)
                    }
                    tvName.setCompoundDrawables(null, null, image, null)
                }

                tvName.text = item.name
                // Only the host part of the address is shown; a value that does not parse as an
                // http or https URL gives null.
                holder.setText(R.id.tv_address, item.value.toHttpUrlOrNull()?.host)
            }
        }
        // A click updates currentPosition before moving the pager, so the page callback sees
        // currentItem equal to currentPosition and does not scroll or rebind again. The full
        // refresh then redraws every row's highlight.
        mAdapter.setOnItemClickListener { _, _, position ->
            currentPosition = position

            binding.apply {
                vpGroup.currentItem = position
                mAdapter.notifyDataSetChanged()
            }
        }
        binding.rvServer.adapter = mAdapter

        // 群组列表
        pagerAdapter = GroupPagerAdapter(this)
        binding.vpGroup.apply {
            // Handles swipes. For a move from page 0 to page 2, previous is 0 and currentPosition
            // becomes 2. The strip then scrolls to row 2, and rows 0 and 2 are rebound so only row
            // 2 is highlighted.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val previous = currentPosition
                    if (binding.vpGroup.currentItem != currentPosition) {
                        binding.rvServer.smoothScrollToPosition(position)
                        currentPosition = position
                        mAdapter.notifyItemChanged(previous)
                        mAdapter.notifyItemChanged(currentPosition)
                    }
                }
            })
            setPageTransformer(FadePageTransformer())
            // Keeps up to three pages on each side of the current one attached, so nearby group
            // lists stay built while swiping.
            offscreenPageLimit = 3

            adapter = pagerAdapter
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Both observers are tied to the view lifecycle, so they stop receiving changes once the
        // view is destroyed.
        viewModel.getServerGroups().observe(viewLifecycleOwner, ObserverDispatcher(this))
        viewModel.connection.observe(viewLifecycleOwner, DispatchObserver(this))
    }

    override fun setEvent() {
    }
}
