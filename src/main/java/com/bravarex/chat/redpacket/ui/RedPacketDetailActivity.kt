/*
 * Shows one red packet: its header, the amount the current account received, and a paged list of
 * all shares taken. initData attaches the observers first, then, when a packet id was passed,
 * requests the packet info, the current account's receive record and the first page of shares. The
 * static companion functions are the entry points the shared observers and listeners call, and
 * they write view-model results onto the views. loadReceiveList records the cursor so
 * onListChanged can tell a first page, which replaces the list, from a later one, which is
 * appended.
 */
package com.bravarex.chat.redpacket.ui

import com.bravarex.wallet.sdk.BWallet
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.module.Constants
import app.redpacket.ReceiveRedPacketRequestDsl
import app.redpacket.RedPacketDetailObserver
import app.redpacket.RedPacketDetailStateObserver
import app.redpacket.RedPacketInfoRequestDsl
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.biz.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.biz.databinding.ActivityRedPacketDetailBinding
import com.bravarex.chat.redpacket.data.bean.ReceiveInfo
import com.bravarex.chat.redpacket.data.bean.RedPacketInfo
import com.seltavex.architecture.ext.load
import com.seltavex.architecture.mvvm.Loading
import com.seltavex.architecture.mvvm.request
import com.seltavex.architecture.util.FinanceUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A red packet ([packetId], extra "packetId"): its sender, remark and totals, what the current
 * account took from it and the shares taken so far, a page of 20 at a time.
 */
@Route(path = "/red_packet/red_packet_detail")
class RedPacketDetailActivity : BizActivity() {

    companion object {
        /**
         * Shares requested per page.
         */
        const val PAGE = 20

        /** The shortcut to the red packets: opens the records of the running (BSC) version. */
        @JvmStatic
        fun onViewClicked(view: View) {
            // The route is fixed, whatever view was clicked.
            ARouter.getInstance().build("/red_packet/bsc_red_packet_record").navigation(view.context)
        }

        /** The receive list reached its end, as the shared listener delivers it: the next page. */
        @JvmStatic
        fun onAction(activity: RedPacketDetailActivity) = activity.loadReceiveList(activity.lastReceiveId())

        @JvmStatic
        fun onRedPacketInfoChanged(activity: RedPacketDetailActivity, info: RedPacketInfo) {
            // Kept so the asset button can match the packet's asset symbol.
            activity.info = info
            activity.binding.tvTitle.text = info.sender?.displayName ?: info.addr
            activity.binding.ivAvatar.load(info.sender?.displayImage, R.mipmap.default_avatar_round)
            activity.binding.tvRemark.text = info.remark ?: ""
            // Taken over total: size 5 with remain 2 shows 3/5.
            activity.binding.tvReceiveCount.text = "${info.size - info.remain}/${info.size}"
        }

        @JvmStatic
        fun onListChanged(activity: RedPacketDetailActivity, list: List<*>) {
            val records = list.filterIsInstance<ReceiveInfo>()
            // An empty cursor marks a first page, so the list is replaced; otherwise the records
            // are appended. cursor describes the most recent request made by loadReceiveList.
            if (activity.cursor.isEmpty()) activity.adapter.setList(records) else activity.adapter.addData(records)
        }

        @JvmStatic
        fun onLoadingChanged(activity: RedPacketDetailActivity, loading: Loading) = activity.setupLoading(loading)

        /** What the current account took; an empty record hides the amount. */
        @JvmStatic
        fun onReceiveInfoChanged(activity: RedPacketDetailActivity, receive: ReceiveInfo) {
            activity.binding.tvAmount.isVisible = !receive.isEmpty()
            activity.binding.tvGoAsset.isVisible = !receive.isEmpty()
            // The text is set even when hidden; format scales by UNIT_SCALE and keeps 4 decimals.
            activity.binding.tvAmount.text = activity.format(receive.amount) + (receive.assetSymbol ?: "")
        }

        @JvmStatic
        fun onTextChanged(activity: RedPacketDetailActivity, text: String) {
            activity.binding.tvRemark.text = text
        }
    }

    val viewModel by viewModel<RedPacketViewModel>()
    val binding by lazy { ActivityRedPacketDetailBinding.inflate(layoutInflater) }
    var info: RedPacketInfo? = null
    /**
     * Read from the intent in initView; when it stays empty, initData makes no requests.
     */
    private var packetId = ""
    /**
     * Cursor of the latest list request, "" for the first page.
     */
    private var cursor = ""

    val adapter = object : BaseQuickAdapter<ReceiveInfo, BaseViewHolder>(R.layout.item_packet_receive_record, ArrayList()) {
        override fun convert(holder: BaseViewHolder, item: ReceiveInfo) {
            holder.setText(R.id.id_user, item.receiver?.displayName ?: item.addr)
            holder.setText(R.id.amount, format(item.amount) + (item.assetSymbol ?: ""))
        }
    }

    /**
     * Amounts are smallest-unit integers, divided by UNIT_SCALE and shown with 4 decimal places.
     */
    fun format(amount: Long): String = FinanceUtils.getPlainNum(amount.toDouble() / Constants.UNIT_SCALE, 4)

    /**
     * Empty string while no record is shown.
     */
    fun lastReceiveId(): String = adapter.data.lastOrNull()?.receiveId ?: ""

    override fun getRoot(): View = binding.root

    override fun initView() {
        packetId = intent.getStringExtra("packetId") ?: ""
        binding.rvReceive.layoutManager = LinearLayoutManager(this)
        binding.rvReceive.adapter = adapter
    }

    override fun initData() {
        viewModel.redPacketInfoLiveData.observe(this, RedPacketDetailObserver(this, 0))
        viewModel.receiveListLiveData.observe(this, RedPacketDetailObserver(this, 1))
        viewModel.loading.observe(this, RedPacketDetailStateObserver(this, 0))
        viewModel.receiveInfoLiveData.observe(this, RedPacketDetailStateObserver(this, 1))
        viewModel.statusLiveData.observe(this, RedPacketDetailStateObserver(this, 2))
        // Observers are attached even when there is no packet id, but then nothing is requested
        // and the screen stays empty.
        if (packetId.isEmpty()) return
        viewModel.request(RedPacketInfoRequestDsl(viewModel, packetId))
        viewModel.request(ReceiveRedPacketRequestDsl(viewModel, packetId))
        loadReceiveList("")
    }

    fun loadReceiveList(after: String) {
        // Set before the request, so onListChanged, run when the result arrives, knows whether to
        // replace or append.
        cursor = after
        viewModel.request<List<ReceiveInfo>>(false) {
            onRequest { viewModel.repository.getReceiveDetail(packetId, after, PAGE) }
            // The page reaches the list through the observer on receiveListLiveData, not directly.
            onSuccess { viewModel.receiveListLiveData.value = it }
        }
    }

    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener { onBackPressed() }
        // the asset page of the wallet's coin of the packet's asset
        binding.tvGoAsset.setOnClickListener {
            // Only a coin with status 1 whose name equals the packet's asset symbol qualifies. No
            // match, or no info loaded yet, makes the click do nothing.
            val coin = BWallet.get().getAllCoins().firstOrNull { it.status == 1 && it.name == info?.assetSymbol }
                ?: return@setOnClickListener
            ARouter.getInstance().build("/wallet/asset_detail").withSerializable("coin", coin).navigation(this)
        }
    }
}
