/*
 * Shows one tab of the red-packet records, sent (type 1) or received (type 2), in a list whose row
 * layout and bound fields depend on the type. loadRecords builds a query map from the current
 * account's address and the chain and coin filter, then hands it to the view model. Results come
 * back through the observers attached in initData, and the refresh control's listener is wired in
 * initView. The hosting screen sets chain, coin and asset and calls reload, which clears the list
 * and asks again for the first page.
 */
package com.bravarex.chat.redpacket.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.camera.core.impl.utils.futures.a_2
import app.module.Constants
import app.module.asset.ModuleAsset
import app.redpacket.PacketRecordLoadingObserver
import app.redpacket.PacketRecordStatisticObserver
import app.redpacket.StatisticRequestBlock
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.biz.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.biz.databinding.FragmentPacketReocrdBinding
import com.bravarex.chat.redpacket.data.bean.RedPacketInfo
import com.bravarex.chat.redpacket.data.bean.StatisticInfo
import com.seltavex.architecture.mvvm.request
import com.seltavex.architecture.util.FinanceUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One page of the red-packet records: [type] 1 the packets sent, 2 the shares received, of the
 * asset [coin] on [chain] ("" all). Pulling the list loads the page after the last record shown.
 */
class PacketRecordFragment : BizFragment() {

    companion object {
        /**
         * The type travels in the arguments so it survives the fragment being recreated.
         */
        @JvmStatic
        fun create(type: Int) = PacketRecordFragment().apply { arguments = bundleOf("type" to type) }
    }

    val viewModel by sharedViewModel<RedPacketViewModel>()

    /**
     * Missing arguments or key give 1, the sent records.
     */
    val type: Int by lazy { arguments?.getInt("type", 1) ?: 1 }
    val recordType: Int get() = type
    var chain = ""
    var coin = ""
    /**
     * Sent as "count" with every request.
     */
    val pageSize = 20
    var keyword = ""
    var asset: ModuleAsset? = null

    private lateinit var _binding: FragmentPacketReocrdBinding
    fun binding() = _binding

    /**
     * Month-day and hour:minute in 24-hour form, no year, in the device locale.
     */
    private val dateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())

    /**
     * Built on first use, after arguments are set, because the row layout depends on type: 2 uses
     * the receive-record row, anything else the sent-packet row. Items are typed Any so one
     * adapter can hold either record class.
     */
    val mAdapter: BaseQuickAdapter<Any, BaseViewHolder> by lazy {
        val layout = if (2 == type) R.layout.item_packet_receive_record else R.layout.item_my_packet_record
        object : BaseQuickAdapter<Any, BaseViewHolder>(layout, ArrayList()) {
            override fun convert(holder: BaseViewHolder, item: Any) {
                // Decimals come from the filtered asset; with no asset picked, amounts show 0
                // decimal places.
                val decimals = asset?.decimalPlaces ?: 0
                if (item is StatisticInfo.ReceiveRecord) {
                    holder.setText(R.id.id_user, item.sender?.displayName ?: item.fromAddr)
                    // Amounts are integers in the smallest unit and are divided by UNIT_SCALE
                    // before formatting.
                    holder.setText(R.id.amount, FinanceUtils.getPlainNum(item.amount.toDouble() / Constants.UNIT_SCALE, decimals))
                    holder.setText(R.id.time, dateFormat.format(Date(item.createdAt)))
                } else if (item is RedPacketInfo) {
                    holder.setText(R.id.id_user, item.remark ?: "")
                    holder.setText(R.id.amount,
                        FinanceUtils.getPlainNum(item.amount.toDouble() / Constants.UNIT_SCALE, decimals) + (item.assetSymbol ?: ""))
                    holder.setText(R.id.time, dateFormat.format(Date(item.createdAt)))
                    // Taken over total: size 10 with remain 3 shows 7/10.
                    holder.setText(R.id.merge, "${item.size - item.remain}/${item.size}")
                    // The status code is passed as text so the full bind and the payload bind
                    // share bindStatus.
                    bindStatus(holder, item.status.toString())
                }
            }

            /**
             * Only the status text is rebound, and the last Bundle with a status wins. Payloads
             * with no such Bundle leave the row as it is.
             */
            override fun convert(holder: BaseViewHolder, item: Any, payloads: List<Any>) {
                // A partial update carries the new status only.
                payloads.filterIsInstance<Bundle>().lastOrNull()?.getString("status")?.let { bindStatus(holder, it) }
            }
        }
    }

    /**
     * Code 2 means all taken and code 3 returned; 1 and any unknown code show as still open.
     */
    private fun bindStatus(holder: BaseViewHolder, status: String) {
        holder.setText(R.id.status, getString(when (status) {
            "2" -> R.string.red_packet_received_all
            "3" -> R.string.red_packet_returned
            else -> R.string.red_packet_receiving
        }))
    }

    override fun getRoot(): View {
        // The binding only exists from here on, so binding() and initView must not run before
        // getRoot.
        _binding = FragmentPacketReocrdBinding.inflate(layoutInflater)
        return _binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        _binding.recordList.layoutManager = LinearLayoutManager(requireContext())
        _binding.recordList.adapter = mAdapter
        _binding.refreshLayout.setOnRefreshListener(a_2(this))
    }

    override fun initData() {
        viewModel.loading.observe(viewLifecycleOwner, PacketRecordLoadingObserver(this, 0))
        viewModel.packetIdLiveData.observe(viewLifecycleOwner, PacketRecordLoadingObserver(this, 1))
        viewModel.statisticLiveData.observe(viewLifecycleOwner, PacketRecordStatisticObserver(this, 0))
        viewModel.errorLiveData.observe(viewLifecycleOwner, PacketRecordStatisticObserver(this, 1))
        // The first page uses an empty cursor.
        loadRecords(chain, coin, pageSize, "")
    }

    /** Reloads from the first page, e.g. after the asset filter changed. */
    fun reload() {
        // Clearing first drops the rows of the previous filter while the new page loads.
        mAdapter.setList(null)
        loadRecords(chain, coin, pageSize, "")
    }

    /** The page of [count] records after [cursor] ("" the first page). */
    fun loadRecords(chain: String, coin: String, count: Int, cursor: String) {
        // With no current account, the address is sent as an empty string.
        val map = mutableMapOf(
            "addr" to viewModel.delegate.current.value?.address.orEmpty(),
            "operation" to type.toString(),
            "count" to count.toString(),
            "assetExec" to chain,
            "assetSymbol" to coin
        )
        // Received shares page by receiveId and sent packets by txIndex; the cursor goes under the
        // key matching the type.
        map[if (2 == type) "receiveId" else "txIndex"] = cursor
        // The keyword is sent only when one is set.
        if (keyword.isNotEmpty()) map["keyword"] = keyword
        _binding.typeTipsText.isVisible = true
        viewModel.request(StatisticRequestBlock(viewModel, map))
    }
}
