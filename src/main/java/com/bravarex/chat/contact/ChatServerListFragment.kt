/*
 * Shows server groups as a list, each row with a name, an address and a status icon read from the
 * shared connection data, in one of two modes set by the selectable argument. Selectable mode
 * watches the group list and turns off pull-to-refresh. The other mode watches the current server
 * and allows refresh. initData attaches the observers and then requests the group list, and each
 * bound row asks the connection holder for the state of its address.
 */
package com.bravarex.chat.contact

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.databinding.FragmentChatServerListBinding
import com.bravarex.chat.vm.ServerManageViewModel
import app.chat.listener.ClickActionListener
import app.chat.listener.ServerGroupObserver
import app.chat.listener.ServerListObserver
import app.chat.listener.ServerRefreshListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChatServerListFragment : BizFragment() {

    companion object {

        /**
         * The flag goes into the arguments rather than a field, so it is restored when the system
         * recreates the fragment.
         */
        fun newInstance(selectable: Boolean): ChatServerListFragment {
            val fragment = ChatServerListFragment()
            fragment.arguments = bundleOf("selectable" to selectable)
            return fragment
        }
    }

    @JvmField
    @Autowired
    var selectable = false

    /**
     * The host fills this in to receive the picked group; it stays null when the host registers
     * nothing.
     */
    var onServerSelected: ((ServerGroupInfo) -> Unit)? = null

    /**
     * Resolved from the activity, so it is shared with any view model of the same type that the
     * host activity holds.
     */
    val viewModel by lazy {
        requireActivity().getViewModel<ServerManageViewModel>()
    }

    val binding by BizFragment.FragmentBindingDelegate(FragmentChatServerListBinding::class.java, this)

    lateinit var mAdapter: BaseQuickAdapter<ServerGroupInfo, BaseViewHolder>

    override fun getRootView(): View = binding.root

    override fun initData() {
        viewModel.loading.observe(this, ServerListObserver(this, 0))
        if (selectable) {
            viewModel.groupListLiveData.observe(this, ServerGroupObserver(this, 0))
        } else {
            viewModel.current.observe(this, ServerListObserver(this, 1))
        }
        viewModel.connection.observe(this, ServerGroupObserver(this, 1))
        // Requested after the observers are attached, so the loaded list reaches them.
        viewModel.getServerGroupList()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // A fragment created without arguments falls back to the non-selectable mode.
        selectable = arguments?.getBoolean("selectable") ?: false
        binding.swipeLayout.setColorSchemeColors(
            resources.getColor(R.color.biz_color_accent)
        )
        binding.swipeLayout.isEnabled = !selectable
        binding.swipeLayout.setOnRefreshListener(ServerRefreshListener(this))
        binding.svGroup.layoutManager = LinearLayoutManager(requireContext())

        mAdapter = object : BaseQuickAdapter<ServerGroupInfo, BaseViewHolder>(
            R.layout.item_server_group_with_status, mutableListOf()
        ) {
            override fun convert(holder: BaseViewHolder, item: ServerGroupInfo) {
                // The position is found by an equality search in the adapter's list and is -1 if
                // the item is absent.
                val position = mAdapter.data.indexOf(item)
                holder.itemView.setOnClickListener(ClickActionListener(this@ChatServerListFragment, item, position))
                val nameView = holder.getView<TextView>(R.id.tv_name)

                val connection = viewModel.connection.getConnection(item.value)
                // A state value of 3 picks the connect icon. Any other value, or no connection for
                // the address, picks the disconnect icon. In both cases item.state stores the
                // value, or 0 when there is none.
                val iconRes = if (connection?.getState()?.value == 3) {
                    item.state = connection.getState().value ?: 0
                    R.drawable.ic_server_connect
                } else {
                    item.state = connection?.getState()?.value ?: 0
                    R.drawable.ic_server_disconnect
                }
                val icon = ResourcesCompat.getDrawable(resources, iconRes, null)
                // setCompoundDrawables draws nothing without bounds, so the minimum size is set
                // here; the icon sits at the end of the name.
                icon?.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
                nameView.setCompoundDrawables(null, null, icon, null)
                nameView.text = item.name
                holder.setText(R.id.tv_address, item.value)
            }
        }
        binding.svGroup.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.layout_empty_common)
    }

    override fun setEvent() {
    }
}
