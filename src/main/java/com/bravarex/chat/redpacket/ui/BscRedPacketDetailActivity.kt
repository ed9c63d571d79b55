/*
 * Shows one BSC red packet: its totals, status, the claim list and, for the sender, a withdraw
 * button once it has expired with shares left over. initData wires ViewModel LiveData into the
 * static handlers in the companion object, and those handlers write the activity's fields and
 * views. Claim records, the user's address and the user's claim time arrive separately; each one
 * triggers rebuildRecords, so the list is right whatever order they come in. A successful or
 * failed withdraw calls refresh to reload everything.
 */
package com.bravarex.chat.redpacket.ui

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.biz.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.biz.databinding.ActivityBscRedPacketDetailBinding
import com.bravarex.chat.biz.ui.PasswordVerifyFragment
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.isSendType
import com.bravarex.chat.core.utils.BiometricPayManager
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.widget.LoadingDialog
import app.redpacket.BscPacketInfo
import redpacket.ClaimRecord
import app.redpacket.ClaimRecordItem
import app.redpacket.loadClaimRecords
import app.redpacket.loadLocalTimes
import router.RouteServiceFactory
import callback.CancelCallback
import com.bravarex.chat.redpacket.setListener
import com.bravarex.chat.redpacket.setOnPasswordSetListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.launch
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * BSC 红包详情页：展示红包信息及领取记录
 */
@Route(path = "/red_packet/bsc_red_packet_detail")
class BscRedPacketDetailActivity : BizActivity(), View.OnClickListener {

    private val viewModel: BscRedPacketViewModel by viewModel()
    private val binding by init { ActivityBscRedPacketDetailBinding.inflate(layoutInflater) }
    override fun getRoot(): View = binding.root

    /**
     * Filled from the route extras by ARouter.inject in initView. Any code that reads packetId,
     * message or isSender must run after that call.
     */
    @JvmField @Autowired var packetId: String? = null
    @JvmField @Autowired var message: ChatMessage? = null
    @JvmField @Autowired var isSender: Boolean = false

    /**
     * These are used for amounts in the list until renderInfo replaces them with the values from
     * the packet info.
     */
    private var packetDecimals: Int = 18
    private var packetSymbol: String = "BNB"
    private var maxClaimAmount: BigInteger = BigInteger.ZERO
    /**
     * This is the last record list from the ViewModel. It is kept so rebuildRecords can merge it
     * again when the address or claim time changes later.
     */
    private var pendingClaimRecords: List<ClaimRecord> = emptyList()
    private var myBscAddress: String = ""
    /** 本地缓存的当前用户领取时间（ms），0 表示未知 */
    private var myClaimTime: Long = 0L

    /**
     * Reads packetDecimals, packetSymbol, packetPtype and maxClaimAmount at bind time, so
     * renderInfo must call notifyDataSetChanged after changing them.
     */
    private val recordAdapter by lazy {
        object : BaseQuickAdapter<ClaimRecordItem, BaseViewHolder>(R.layout.item_bsc_claim_record) {
            override fun convert(holder: BaseViewHolder, item: ClaimRecordItem) {
                holder.setText(R.id.tv_address, shortAddress(item.address))
                holder.setText(R.id.tv_amount, "${BscRedPacketViewModel.formatWeiToDecimal(item.amount, packetDecimals)} $packetSymbol")
                // The best badge shows only on a lucky packet (ptype 1) with at least two records.
                // Every row whose amount equals the maximum gets it, so a tie marks several rows.
                // A zero maximum, as with an empty list, shows no badge.
                val showBest = packetPtype == 1L && data.size > 1 &&
                        maxClaimAmount > BigInteger.ZERO && item.amount == maxClaimAmount
                holder.getView<TextView>(R.id.tv_best).visibility = if (showBest) View.VISIBLE else View.GONE
                val timeText = holder.getView<TextView>(R.id.tv_claim_time)
                // Only the current user's row has a non-zero claimTime (see rebuildRecords), so
                // the time is hidden on every other row.
                if (item.claimTime > 0) {
                    timeText.visibility = View.VISIBLE
                    timeText.text = formatTime(item.claimTime)
                } else {
                    timeText.visibility = View.GONE
                }
            }
        }
    }

    private var packetPtype: Long = 0L

    override fun initData() {
        // The wiring is by stream, not by handler name: recordsCache feeds the send-time text,
        // decimalsCache feeds the user's address, and claimedCache feeds the user's claim time.
        viewModel.loadingLiveData.observe(this) { onLoadingChanged(this, it) }
        viewModel.packetInfoLiveData.observe(this) { onPacketInfo(this, it) }
        viewModel.packetInfoErrorLiveData.observe(this) { onPacketInfoError(this, it) }
        viewModel.createdLiveData.observe(this) { onClaimRecordsChanged(this, it) }
        viewModel.recordsCache.observe(this) { onSendTimeChanged(this, it) }
        viewModel.decimalsCache.observe(this) { onAddressChanged(this, it) }
        viewModel.claimedCache.observe(this) { onClaimTimeChanged(this, it) }
        viewModel.recordsErrorLiveData.observe(this) { onRecordsError(this, it) }
        viewModel.withdrawStatusLiveData.observe(this) { onWithdrawStatusChanged(this, it) }
        viewModel.withdrawErrorLiveData.observe(this) { onWithdrawError(this, it) }
        viewModel.withdrawResultLiveData.observe(this) { onWithdrawSuccess(this, it) }
        // The first load runs here. It relies on packetId already being injected.
        refresh()
    }

    override fun initView() {
        ARouter.getInstance().inject(this)
        binding.ctbTitle.setOnLeftClickListener { finish() }
        binding.tvWithdraw.setOnClickListener(this)
        binding.rvRecords.layoutManager = LinearLayoutManager(this)
        binding.rvRecords.isNestedScrollingEnabled = false
        binding.rvRecords.adapter = recordAdapter
    }

    override fun setEvent() {}

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_withdraw -> openWithdraw()
        }
    }

    /**
     * Without a packet id, nothing happens. Biometric pay is offered only when it is enabled, a
     * password is saved and the device can authenticate. Cancel and fallback both drop back to the
     * password dialog.
     */
    private fun openWithdraw() {
        val id = packetId ?: return
        if (viewModel.hasWallet()) {
            if (BiometricPayManager.isFingerPayEnabled() && BiometricPayManager.hasSavedPassword() &&
                BiometricPayManager.canAuthenticate2(this)
            ) {
                BiometricPayManager.authenticateForPayment(
                    activity = this,
                    title = getString(R.string.bsc_red_packet_biometric_title),
                    subtitle = getString(R.string.bsc_red_packet_biometric_subtitle),
                    negativeButtonText = getString(R.string.bsc_red_packet_biometric_use_pwd),
                    onSuccess = { password -> viewModel.withdrawRedPacket(id, password) },
                    onCancel = { showWithdrawPasswordDialog(id) },
                    onFallback = { showWithdrawPasswordDialog(id) }
                )
            } else {
                showWithdrawPasswordDialog(id)
            }
        } else {
            // With no wallet, the user is sent to the set-password screen, and the new password is
            // used straight away for the withdraw. If the route gives no fragment, nothing is
            // shown.
            val fragment: PasswordVerifyFragment? by RouteServiceFactory.route("/main/set_encrypt_password", bundleOf("showWords" to 0))
            fragment?.setListener(object : CancelCallback {
                override fun onSuccess(password: String) {
                    viewModel.withdrawRedPacket(id, password)
                }
            })
            fragment?.show(supportFragmentManager, "SET_ENC_PWD")
        }
    }

    private fun showWithdrawPasswordDialog(id: String) {
        // Asks for the existing encryption password, then starts the withdraw with it. A null
        // fragment means no dialog and no withdraw.
        val fragment: PasswordVerifyFragment? by RouteServiceFactory.route("/main/verify_encrypt_password", bundleOf("type" to 0))
        fragment?.setListener(object : CancelCallback {
            override fun onSuccess(password: String) {
                viewModel.withdrawRedPacket(id, password)
            }
        })
        fragment?.show(supportFragmentManager, "VERIFY_ENC_PWD")
    }

    private var withdrawDialog: LoadingDialog? = null

    /**
     * The packet info load and the record/local-time loads run separately. The two record loads
     * run one after the other inside the same launch.
     */
    private fun refresh() {
        val id = packetId ?: ""
        viewModel.loadPacketInfo(id)
        viewModel.launch {
            viewModel.loadClaimRecords(id)
            viewModel.loadLocalTimes(id)
        }
    }

    /**
     * Matches each record to the user by case-insensitive address. For example, 0xAbC… in a record
     * and 0xabc… stored locally match, and only that row gets myClaimTime. An empty address
     * matches no row.
     */
    private fun rebuildRecords() {
        val items = pendingClaimRecords.map { record ->
            val isMe = myBscAddress.isNotEmpty() && record.address.equals(myBscAddress, true)
            ClaimRecordItem(
                address = record.address,
                amount = record.amount,
                claimTime = if (isMe) myClaimTime else 0L
            )
        }
        recordAdapter.setList(items)
    }

    private fun renderInfo(info: BscPacketInfo) {
        // Stored for the adapter's best-badge check.
        packetPtype = info.ptype
        binding.tvType.setText(if (info.ptype == 1L) R.string.red_packet_type_lucky else R.string.red_packet_type_normal)
        // Symbol fallback order: the chain info, then the chat message's symbol, then BNB.
        val symbol = info.symbol.ifEmpty { message?.msg?.symbol ?: "BNB" }
        packetDecimals = info.decimals
        packetSymbol = symbol
        recordAdapter.notifyDataSetChanged()
        binding.tvAmount.text = getString(R.string.bsc_red_packet_total_amount, BscRedPacketViewModel.formatWeiToDecimal(info.totalAmount, info.decimals) + " $symbol")
        binding.tvClaimed.text = getString(R.string.bsc_red_packet_claimed_info, info.claimedCount, info.totalCount)

        // The "my amount" line is only made visible here and is not hidden again in this method.
        if (info.claimed) {
            binding.tvMyAmount.visibility = View.VISIBLE
            binding.tvMyAmount.text = getString(
                R.string.bsc_red_packet_my_amount,
                BscRedPacketViewModel.formatWeiToDecimal(info.claimAmount, info.decimals) + " $symbol"
            )
        }

        val nowSec = System.currentTimeMillis() / 1000
        // The order of these checks matters. Withdrawn wins first. Expired needs unclaimed shares
        // left, so a fully claimed packet reads as "received all" even after expiry. An expireAt
        // of 0 never counts as expired. Example: expireAt 1000, now 1500, 3 of 5 claimed gives
        // expired.
        val statusRes = when {
            info.withdrawn -> R.string.red_packet_returned
            info.expireAt > 0 && nowSec >= info.expireAt && info.claimedCount < info.totalCount -> R.string.red_packet_expired
            info.claimedCount >= info.totalCount -> R.string.red_packet_received_all
            else -> R.string.bsc_red_packet_claiming
        }
        binding.tvStatus.text = getString(R.string.bsc_red_packet_status, getString(statusRes))

        // Uses the same expiry rule as the status. In the 3-of-5-claimed example above, a sender
        // who has not withdrawn sees the button. With 5 of 5 claimed, the button stays hidden.
        val canWithdraw = (message?.isSendType == true || isSender) && !info.withdrawn &&
                info.expireAt > 0 && nowSec >= info.expireAt &&
                info.claimedCount < info.totalCount
        binding.tvWithdraw.visibility = if (canWithdraw) View.VISIBLE else View.GONE
    }

    /**
     * Addresses longer than 12 characters become the first 6 characters, an ellipsis and the last
     * 4. A 42-character address shrinks to 11 characters, and one of 12 or fewer is shown
     * unchanged.
     */
    private fun shortAddress(address: String): String = if (address.length > 12) "${address.take(6)}…${address.takeLast(4)}" else address

    /**
     * A zero or negative time gives an empty string. The format uses the device locale and time
     * zone.
     */
    private fun formatTime(timeMs: Long): String {
        if (timeMs <= 0L) return ""
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(timeMs))
    }

    companion object {

        @JvmStatic
        fun onSendTimeChanged(activity: BscRedPacketDetailActivity, time: Long) {
            // A time of 0 or less leaves the send-time view as it was.
            if (time > 0) {
                activity.binding.tvSendTime.visibility = View.VISIBLE
                activity.binding.tvSendTime.text = activity.getString(R.string.bsc_red_packet_send_time, activity.formatTime(time))
            }
        }

        @JvmStatic
        fun onWithdrawStatusChanged(activity: BscRedPacketDetailActivity, status: Int?) {
            // Status 1 replaces any open dialog with a new one, 2 only changes its text, and 6
            // closes it. Other values are ignored.
            when (status) {
                1 -> {
                    activity.withdrawDialog?.dismiss()
                    activity.withdrawDialog = LoadingDialog(activity, false).setTipsText(activity.getString(R.string.bsc_red_packet_withdrawing))
                    activity.withdrawDialog?.show()
                }
                2 -> {
                    activity.withdrawDialog?.setTipsText(activity.getString(R.string.bsc_red_packet_withdraw_on_chain))
                }
                6 -> activity.withdrawDialog?.dismiss()
            }
        }

        @JvmStatic
        fun onWithdrawSuccess(activity: BscRedPacketDetailActivity, @Suppress("UNUSED_PARAMETER") data: String) {
            activity.toast(R.string.bsc_red_packet_withdraw_success)
            // Reloads so the status and withdraw button reflect the withdrawn packet.
            activity.refresh()
        }

        @JvmStatic
        fun onWithdrawError(activity: BscRedPacketDetailActivity, t: Throwable) {
            activity.toast(t.message ?: activity.getString(R.string.bsc_red_packet_withdraw_failed))
            // Also reloads, so the page shows the chain state after a failed attempt.
            activity.refresh()
        }

        @JvmStatic
        fun onPacketInfo(activity: BscRedPacketDetailActivity, info: BscPacketInfo) {
            activity.renderInfo(info)
        }

        @JvmStatic
        fun onPacketInfoError(activity: BscRedPacketDetailActivity, t: Throwable) {
            activity.toast(t.message ?: activity.getString(R.string.red_packet_unknown_error))
            // Without packet info the page has nothing to show, so it closes.
            activity.finish()
        }

        @JvmStatic
        fun onLoadingChanged(activity: BscRedPacketDetailActivity, loading: Boolean) {
            activity.binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun onClaimTimeChanged(activity: BscRedPacketDetailActivity, claimTime: Long) {
            activity.myClaimTime = claimTime
            activity.rebuildRecords()
        }

        @JvmStatic
        fun onClaimRecordsChanged(activity: BscRedPacketDetailActivity, records: List<ClaimRecord>) {
            activity.pendingClaimRecords = records
            // An empty list sets the maximum to zero, which turns off every best badge.
            activity.maxClaimAmount = records.maxOfOrNull { it.amount } ?: BigInteger.ZERO
            activity.rebuildRecords()
            // This toast fires on every empty emission, not only the first one.
            if (records.isEmpty()) activity.toast(R.string.bsc_red_packet_records_empty)
        }

        @JvmStatic
        fun onRecordsError(activity: BscRedPacketDetailActivity, t: Throwable) {
            activity.toast(t.message ?: activity.getString(R.string.red_packet_record_query_fail))
        }

        @JvmStatic
        fun onAddressChanged(activity: BscRedPacketDetailActivity, address: String) {
            // Stored for the case-insensitive match in rebuildRecords.
            activity.myBscAddress = address
            activity.rebuildRecords()
        }
    }

}
