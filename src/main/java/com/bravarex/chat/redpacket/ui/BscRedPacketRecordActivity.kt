/*
 * Shows a user's sent or received BSC red packet records in a two-tab list, reloading them through
 * the view model when the tab changes or the screen restarts. initData connects the view model's
 * loading, records and error LiveData to the companion handlers, which show or hide the spinner,
 * fill the adapter and show the empty text or a toast. currentTab is the shared state: switchTab
 * updates it and the tab styling, and every load turns it into the received flag. Tapping a row
 * opens the detail route with the packet id and sender flag.
 */
package com.bravarex.chat.redpacket.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.biz.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.biz.databinding.ActivityBscRedPacketRecordBinding
import com.seltavex.architecture.ext.toast
import app.redpacket.BscRecord
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.RouterProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Route(path = "/red_packet/bsc_red_packet_record")
class BscRedPacketRecordActivity : BizActivity() {

    companion object {
        const val TAB_SENT = 0
        const val TAB_RECEIVED = 1

        /** The received tab, as the shared click listener delivers it. */
        @JvmStatic
        fun onViewClicked(activity: BscRedPacketRecordActivity, view: View) = activity.switchTab(TAB_RECEIVED)

        /** The sent tab, as the shared click dispatcher delivers it. */
        @JvmStatic
        fun onSentTabClick(activity: BscRedPacketRecordActivity, view: View?) = activity.switchTab(TAB_SENT)

        /** New records, as the shared observer delivers them. */
        @JvmStatic
        fun onRecordsChanged(activity: BscRedPacketRecordActivity, records: List<BscRecord>) {
            // Replaces the whole list rather than appending, so an empty result clears the
            // previous tab's rows and shows tvEmpty.
            activity.recordAdapter.setList(records)
            activity.binding.tvEmpty.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        }

        /** The loading flag (loadingLiveData). */
        @JvmStatic
        fun onFlagChanged(activity: BscRedPacketRecordActivity, loading: Boolean) {
            activity.binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
        }

        /** The records query failed (recordsErrorLiveData). */
        @JvmStatic
        fun onError(activity: BscRedPacketRecordActivity, e: Throwable) {
            // Falls back to the generic query-failure string when the throwable carries no
            // message.
            activity.toast(e.message ?: activity.getString(R.string.red_packet_record_query_fail))
        }
    }

    private val viewModel by viewModel<BscRedPacketViewModel>()
    private val binding by init { ActivityBscRedPacketRecordBinding.inflate(layoutInflater) }

    /**
     * Starts on the sent tab, so the first load in initData asks for sent records, with the
     * received flag false.
     */
    private var currentTab = TAB_SENT
    private val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) }
    private val recordAdapter by lazy { RecordAdapter(this, R.layout.item_bsc_packet_record) }

    override fun getRoot(): View = binding.root

    override fun initData() {
        viewModel.loadingLiveData.observe(this) { loading -> onFlagChanged(this, loading) }
        viewModel.recordsLiveData.observe(this) { onRecordsChanged(this, it) }
        viewModel.recordsErrorLiveData.observe(this) { onError(this, it) }
        viewModel.loadRecords(currentTab == TAB_RECEIVED)
    }

    override fun initView() {
        binding.ctbTitle.setOnLeftClickListener { finish() }
        binding.tvTabSent.setOnClickListener { switchTab(TAB_SENT) }
        binding.tvTabReceived.setOnClickListener { switchTab(TAB_RECEIVED) }

        binding.rvRecords.layoutManager = LinearLayoutManager(this)
        binding.rvRecords.adapter = recordAdapter
        // Reads the clicked record from the adapter's current data; isSender is the inverse of
        // asReceiver, so a record listed as received opens the detail as non-sender.
        recordAdapter.setOnItemClickListener { _, _, position ->
            val item = recordAdapter.data[position]
            RouterProvider.getInstance()
                .build("/red_packet/bsc_red_packet_detail")
                .withString("packetId", item.id)
                .withBoolean("isSender", !item.asReceiver)
                .navigation()
        }
    }

    override fun setEvent() {}

    override fun onRestart() {
        super.onRestart()
        // Reloads when the screen comes back, for example from the detail page, and keeps
        // whichever tab was selected.
        viewModel.loadRecords(currentTab == TAB_RECEIVED)
    }

    private fun switchTab(tab: Int) {
        // Reselecting the current tab returns early, so it neither restyles nor triggers a second
        // load.
        if (currentTab == tab) return
        currentTab = tab
        // The selected tab gets the accent colour and fake bold; the other gets light grey and
        // normal weight.
        binding.tvTabSent.setTextColor(getColor(if (tab == TAB_SENT) R.color.biz_color_accent else R.color.biz_text_grey_light))
        binding.tvTabSent.paint.isFakeBoldText = tab == TAB_SENT
        binding.tvTabReceived.setTextColor(getColor(if (tab != TAB_SENT) R.color.biz_color_accent else R.color.biz_text_grey_light))
        binding.tvTabReceived.paint.isFakeBoldText = tab != TAB_SENT
        viewModel.loadRecords(tab == TAB_RECEIVED)
    }

    internal fun formatDate(expireAt: Long): String {
        // A non-positive expiry gives an empty string. expireAt is in seconds: 1,000,000 becomes
        // (1,000,000 − 86,400) × 1000 ms before formatting, and a formatting failure also yields
        // an empty string.
        if (expireAt <= 0) return ""
        // Shows the day before the expiry time
        return runCatching { dateFormat.format(Date((expireAt - 24 * 60 * 60) * 1000)) }.getOrNull().orEmpty()
    }

    internal fun statusText(item: BscRecord): String {
        // Seconds, to compare directly with expireAt.
        val now = System.currentTimeMillis() / 1000
        // Order matters: withdrawn wins over everything, and expiry only counts while some shares
        // are unclaimed. So 5 of 5 claimed past expiry shows received-all, while 3 of 5 before
        // expiry shows the 3/5 count.
        return when {
            item.withdrawn -> getString(R.string.red_packet_returned)
            item.expireAt > 0 && now >= item.expireAt && item.claimedCount < item.totalCount -> getString(R.string.red_packet_expired)
            item.claimedCount >= item.totalCount -> getString(R.string.red_packet_received_all)
            else -> getString(R.string.red_packet_receiving_count, item.claimedCount, item.totalCount)
        }
    }
}
