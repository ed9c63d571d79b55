/*
 * Shows a pull-to-refresh list of server nodes whose header texts and observed view-model data
 * depend on a type read from the fragment arguments. initView reads the arguments, sets up the
 * refresh layout and builds the adapter, while initData picks which pair of view-model LiveData to
 * observe, so type must already be set when initData runs. The view model is looked up on the host
 * activity, so its state outlives this fragment. Each row binds a node's selection, active state,
 * name, address and custom flag, and hands clicks to separate listener objects.
 */
package com.bravarex.chat.login

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.RouteClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.core.data.bean.ServerNode
import com.bravarex.chat.databinding.FragmentServerListBinding
import com.bravarex.chat.vm.ChooseServerViewModel
import com.bravarex.chat.widget.SelectBox
import app.login.ServerListObserver
import app.login.ServerListObserver2
import app.login.ServerListRefreshListener
import app.login.ServerNodeClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * @prop selectable 是否可选
 */
class ServerListFragment : BizFragment() {

    companion object {
        /**
         * Always stores type 2, so the chat branch in initData is reached only through a fragment
         * with no arguments, or one created some other way.
         */
        fun newInstance(selectable: Boolean = false, showTips: Boolean = false) = ServerListFragment()
                .apply {
                    arguments = bundleOf(
                        "type" to 2, "selectable" to selectable, "showTips" to showTips)
                }
    }

    /**
     * initData treats 1 as the chat server case, which uses nodeList and statusCode. Every other
     * value is the contract server case, which uses serverList and retryCount.
     */
    @JvmField var type = 1
    @JvmField var isSelectable = false
    private var showTips = false
    lateinit var mAdapter: BaseQuickAdapter<ServerNode.Node, BaseViewHolder>
    /**
     * Scoped to the activity rather than the fragment, so other fragments of that activity that
     * use the same lookup get the same instance.
     */
    val viewModel by lazy { requireActivity().getViewModel<ChooseServerViewModel>() }
    val binding by BizFragment.FragmentBindingDelegate(FragmentServerListBinding::class.java, this)

    override fun getContentView(): View {
        return binding.root
    }

    override fun initData() {
        if (type == 1) {
            binding.serverTipsText.setText(R.string.chat_login_chat_server_tips)
            binding.tipsText.setText(R.string.chat_login_tips_choose_chat_server)
            viewModel.nodeList.observe(this, ServerListObserver2(this, 1))
            viewModel.statusCode.observe(this, ServerListObserver(this, 0))
        } else {
            binding.serverTipsText.setText(R.string.chat_login_contract_server_tips)
            binding.tipsText.setText(R.string.chat_login_tips_choose_contract_server)
            viewModel.serverList.observe(this, ServerListObserver2(this, 2))
            viewModel.retryCount.observe(this, ServerListObserver(this, 1))
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // getInt returns 0 when the bundle exists but has no type key, so such a fragment gets
        // type 0, and initData treats 0 like type 2.
        type = arguments?.getInt("type") ?: 1
        isSelectable = arguments?.getBoolean("selectable") ?: false
        showTips = arguments?.getBoolean("showTips") ?: false
        binding.serverTipsLayout.visibility = if (showTips) View.VISIBLE else View.GONE
        // loading is observed for both types, unlike the per-type pairs observed in initData.
        viewModel.loading.observe(this, ServerListObserver2(this, 0))
        binding.refreshLayout.setColorSchemeColors(resources.getColor(R.color.biz_color_accent))
        binding.refreshLayout.setOnRefreshListener(ServerListRefreshListener(this))
        binding.nodeList.layoutManager = LinearLayoutManager(requireContext())
        // Starts with an empty list, so the empty layout set below shows until items are supplied.
        mAdapter = object : BaseQuickAdapter<ServerNode.Node, BaseViewHolder>(R.layout.item_server_node, arrayListOf()) {

            override fun convert(
                holder: BaseViewHolder,
                item: ServerNode.Node
            ) {
                val cbSelect = holder.getView<SelectBox>(R.id.cb_select)
                cbSelect.setChecked(item.selected)
                // The two listener uses differ only by argument order: the fragment and then the
                // node for the checkbox, the node and then the fragment for the operation icon.
                cbSelect.setOnClickListener(ServerNodeClickListener(this@ServerListFragment, item))
                val tvName = holder.getView<TextView>(R.id.tv_name)
                val drawableId = if (item.active) R.drawable.ic_server_connect else R.drawable.ic_server_disconnect
                // Bounds must be set here because setCompoundDrawables, unlike its
                // WithIntrinsicBounds variant, draws nothing for a drawable whose bounds are
                // empty.
                val drawable = ResourcesCompat.getDrawable(resources, drawableId, null)?.apply {
                    setBounds(0, 0, minimumWidth, minimumHeight)
                }
                tvName.setCompoundDrawables(null, null, drawable, null)
                tvName.text = item.name
                holder.setText(R.id.tv_address, item.address)
                // The operation icon is visible only for custom nodes, but its click listener is
                // set on every row.
                holder.setVisible(R.id.iv_operation, item.custom)
                holder.getView<View>(R.id.iv_operation)
                    .setOnClickListener(ServerNodeClickListener(item, this@ServerListFragment))
                holder.itemView.setOnClickListener(RouteClickListener(cbSelect))
            }
        }
        binding.nodeList.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.layout_empty_common)
    }

    override fun setEvent() {
    }
}
