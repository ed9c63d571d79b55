/*
 * Hosts the sent and received record tabs and an asset filter in a side drawer. Tapping a tab
 * swaps the fragment in the container. Picking an asset in the drawer only stores it; the confirm
 * or reset button pushes the pick into both fragments and reloads those already added. The
 * drawer's asset list arrives from the view model through the observer attached in initData.
 */
package com.bravarex.chat.redpacket.ui

import android.view.View
import androidx.camera.core.impl.utils.futures.a_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.module.asset.ModuleAsset
import app.redpacket.getRedPacketAssets
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.biz.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.biz.databinding.ActivityRedPacketRecordBinding
import com.flyco.tablayout.listener.OnTabSelectListener
import kotlinx.coroutines.launch
import observers.DispatchObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The red-packet records of the current account: the sent and the received tab, each a
 * [PacketRecordFragment]; the drawer filters both by the asset picked in its list.
 */
class RedPacketRecordActivity : BizActivity() {

    companion object {
        /** The wallet's assets arrived, as the shared observer delivers them: the drawer's list. */
        @JvmStatic
        fun onRecordsChanged(activity: RedPacketRecordActivity, assets: List<Nothing>) {
            // Only ModuleAsset items are kept for the drawer list.
            activity.coinAdapter.setList(assets.filterIsInstance<ModuleAsset>())
        }

        /** An asset of the drawer's list, as the shared listener delivers it. */
        @JvmStatic
        fun onItemClick(activity: RedPacketRecordActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // position indexes the drawer adapter's data directly.
            val asset = activity.coinAdapter.data[position]
            activity.picked = asset
            // The symbol is shown, or the name when there is no symbol.
            activity.binding.drawerContent.tvCoinShow.text = asset.symbol ?: asset.name
        }
    }

    val viewModel by viewModel<RedPacketViewModel>()
    val binding by lazy { ActivityRedPacketRecordBinding.inflate(layoutInflater) }
    var picked: ModuleAsset? = null
    /**
     * Both fragments are created once and reused, so each keeps its filter fields across tab
     * switches; index 0 is sent, 1 received.
     */
    private val fragments by lazy { listOf(PacketRecordFragment.create(1), PacketRecordFragment.create(2)) }

    val coinAdapter = object : BaseQuickAdapter<ModuleAsset, BaseViewHolder>(android.R.layout.simple_list_item_1, ArrayList()) {
        override fun convert(holder: BaseViewHolder, item: ModuleAsset) {
            holder.setText(android.R.id.text1, item.symbol ?: item.name)
        }
    }

    override fun getRoot(): View = binding.root

    override fun initView() {
        binding.drawerContent.rvCoin.layoutManager = LinearLayoutManager(this)
        binding.drawerContent.rvCoin.adapter = coinAdapter
        coinAdapter.setOnItemClickListener(a_2(this))
        binding.stlTitle.setTabData(arrayOf(getString(R.string.red_packet_send), getString(R.string.red_packet_receive)))
        // The sent tab shows first.
        showTab(0)
    }

    private fun showTab(index: Int) {
        // commitNow applies the replacement at once rather than on a later frame.
        supportFragmentManager.beginTransaction().replace(R.id.fcv_container, fragments[index]).commitNow()
    }

    override fun initData() {
        viewModel.assetsLiveData.observe(this, DispatchObserver(this))
        viewModel.launch { viewModel.getRedPacketAssets() }
    }

    override fun setEvent() {
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.stlTitle.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) = showTab(position)
            override fun onTabReselect(position: Int) {}
        })
        binding.drawerContent.reset.setOnClickListener {
            // Reset clears the pick and applies the empty filter at once, which reloads all
            // assets.
            picked = null
            binding.drawerContent.tvCoinShow.text = ""
            applyFilter()
        }
        binding.drawerContent.confirm.setOnClickListener { applyFilter() }
    }

    private fun applyFilter() {
        fragments.forEach {
            it.asset = picked
            it.chain = picked?.chain ?: ""
            it.coin = picked?.symbol ?: ""
            // A fragment never shown yet only gets the fields, and its own initData later loads
            // with them.
            if (it.isAdded) it.reload()
        }
        // The drawer closes after both filters are updated.
        binding.drawerRoot.closeDrawers()
    }
}
