/*
 * Collects an amount, a share count, a remark and a lucky or fixed type for a red packet sent into
 * the chat of the ChatTarget read from the intent, then passes a SendRedPacketParams to
 * RedPacketViewModel. initData attaches observer objects, each built with this activity and a kind
 * number, to the view model's LiveData. It then starts loading the wallet assets and, for a group,
 * fetches the member list. The static companion handlers take the activity as their first argument
 * and update it: pick the first asset, toggle loading by progress, close the screen, or toast an
 * error. send does nothing until an asset has been picked.
 */
package com.bravarex.chat.redpacket.ui

import android.view.View
import androidx.lifecycle.liveData
import app.chat.codec.QueryKeyMapper
import app.module.Constants
import app.module.asset.ModuleAsset
import app.redpacket.SendRedPacketDataObserver
import app.redpacket.SendRedPacketStateObserver
import app.redpacket.fetchGroupUsers
import app.redpacket.getRedPacketAssets
import com.bravarex.chat.biz.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.biz.databinding.ActivitySendRedPacketBinding
import com.bravarex.chat.core.data.bean.ChatTarget
import com.bravarex.chat.core.data.bean.isGroup
import com.bravarex.chat.redpacket.data.bean.SendRedPacketParams
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.Loading
import kotlinx.coroutines.launch
import org.bitcoinj.core.ECKey
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The older red packet: an amount of one wallet asset split into a number of shares, lucky
 * (random shares) or fixed, sent into the chat of [target] (extra "target").
 */
class SendRedPacketActivity : BizActivity() {

    companion object {
        /** A day, how long a packet stays open. */
        const val EXPIRES_MS = 24 * 60 * 60 * 1000L

        /** The wallet's assets: the first one is picked unless one already is. */
        @JvmStatic
        fun onFirstListChanged(activity: SendRedPacketActivity, list: List<*>) {
            // The list is untyped, so anything that is not a ModuleAsset is dropped.
            val assets = list.filterIsInstance<ModuleAsset>()
            // A refreshed list never replaces an existing choice. An empty list leaves asset null,
            // and send then returns without a message.
            if (activity.asset == null) assets.firstOrNull()?.let { activity.pick(it) }
        }

        /** The packet's transaction, sent and confirmed: the screen closes. */
        @JvmStatic
        fun onTextChanged(activity: SendRedPacketActivity, tx: String) {
            // The tx text is not read: any value that arrives closes the screen.
            activity.finish()
        }

        /** The send's progress, 1 to 6 (6 done either way). */
        @JvmStatic
        fun onNumberChanged(activity: SendRedPacketActivity, progress: Int) {
            // Progress 1 to 5 shows loading, and any other value (0, 6, out of range) hides it.
            activity.setupLoading(Loading(progress in 1..5, false))
        }

        @JvmStatic
        fun onLoadingChanged(activity: SendRedPacketActivity, loading: Loading) = activity.setupLoading(loading)

        /** The group's members: their count is shown next to the share count. */
        @JvmStatic
        fun onSecondListChanged(activity: SendRedPacketActivity, members: List<*>) {
            activity.binding.tvGroupNum.text = members.size.toString()
        }

        @JvmStatic
        fun onError(activity: SendRedPacketActivity, error: Throwable) {
            // An error without a message falls back to the generic text.
            activity.toast(error.message ?: activity.getString(R.string.red_packet_unknown_error))
        }
    }

    val viewModel by viewModel<RedPacketViewModel>()
    val binding by lazy { ActivitySendRedPacketBinding.inflate(layoutInflater) }
    /**
     * Public so the companion handlers can read and set it. It stays null until pick runs.
     */
    var asset: ModuleAsset? = null
    /**
     * Null when the extra is missing or is not a ChatTarget. send then toasts instead of sending.
     */
    private var target: ChatTarget? = null
    /** 1 lucky, 2 fixed. */
    private var packetType = 1

    override fun getRoot(): View = binding.root

    fun pick(asset: ModuleAsset) {
        this.asset = asset
        binding.tvTokenName.text = asset.symbol ?: asset.name
        binding.tvSelectedToken.text = asset.symbol ?: asset.name
        // A null balance shows as "0". Unlike the two labels above, the symbol is not replaced by
        // the name here.
        binding.tvBalance.text = getString(R.string.red_packet_balance, asset.balance ?: "0", asset.symbol)
    }

    override fun initView() {
        target = intent.getSerializableExtra("target") as? ChatTarget
        // Unselected matches packetType 1 (lucky), the starting type.
        binding.ivPacketType.isSelected = false
        binding.tvToken.text = getString(R.string.red_packet_type_lucky)
    }

    override fun initData() {
        // The same observer class serves several streams and is told apart by the kind number.
        viewModel.assetsLiveData.observe(this, SendRedPacketDataObserver(this, 0))
        viewModel.statusLiveData.observe(this, SendRedPacketDataObserver(this, 1))
        viewModel.progressLiveData.observe(this, SendRedPacketDataObserver(this, 2))
        viewModel.loading.observe(this, SendRedPacketStateObserver(this, 0))
        viewModel.errorLiveData.observe(this, SendRedPacketStateObserver(this, 2))
        // Assets load even when no target was passed.
        viewModel.launch { viewModel.getRedPacketAssets() }
        // Without a target there is no group fetch, so the member count is never filled.
        val chat = target ?: return
        if (chat.isGroup) {
            // The liveData block runs while this lifecycle is active. Its value is used only when
            // it is a List.
            liveData<Any?> { viewModel.fetchGroupUsers(this, chat.targetId.toLong()) }
                .observe(this) { (it as? List<*>)?.let { list -> onSecondListChanged(this, list) } }
        }
    }

    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener { onBackPressed() }
        binding.ivPacketType.setOnClickListener {
            // Toggles 1 ↔ 2, and the icon's selected state and label follow the new value.
            packetType = if (packetType == 1) 2 else 1
            binding.ivPacketType.isSelected = packetType == 2
            binding.tvToken.text = getString(if (packetType == 1) R.string.red_packet_type_lucky else R.string.red_packet_type_normal)
        }
        binding.sendRedPacket.setOnClickListener { send() }
    }

    private fun send() {
        // The missing-target check comes first, so that case gets a toast, while a missing asset
        // returns silently.
        val chat = target ?: return toast(getString(R.string.red_packet_target_empty))
        val picked = asset ?: return
        val amount = binding.etAmount.text.toString().toDoubleOrNull() ?: 0.0
        // An empty or non-numeric count means 1 share in a one-to-one chat but 0 in a group, so a
        // group packet needs an explicit count.
        val size = binding.etPacketNum.text.toString().toIntOrNull() ?: if (chat.isGroup) 0 else 1
        // For example, amount "abc" becomes 0.0 and the missing-field toast shows.
        if (amount <= 0.0 || size <= 0) return toast(getString(R.string.red_packet_missing_field))
        // A fixed packet's amount is per share; a lucky one's is the total.
        val total = if (packetType == 2) amount * size else amount
        // The total is converted by QueryKeyMapper.toAmount at Constants.PRECISION, and the packet
        // expires one day from now.
        val params = SendRedPacketParams(
            picked, packetType, size, QueryKeyMapper.toAmount(total, Constants.PRECISION),
            binding.etRemark.text.toString(), System.currentTimeMillis() + EXPIRES_MS
        )
        // A new ECKey is generated on every send, and its private key in hex is handed to the view
        // model.
        viewModel.sendRedPacket(params, chat, ECKey().privateKeyAsHex)
    }
}
