/*
 * Builds the screen that sends a token red packet on the BSC chain, from picking a token and type
 * through validation to payment authorization. initView wires the clicks and text watchers that
 * copy the amount, count and remark into fields and enable the send button. initData routes each
 * view-model LiveData to a companion handler, then loads tokens. The first token list picks a
 * default token, and the member sheet fills from holder and wallet data. submit validates, then
 * gets a password by biometrics or a password fragment before calling sendRedPacket, while status
 * updates drive a loading dialog until success finishes the activity.
 */
package com.bravarex.chat.redpacket.ui

import android.content.DialogInterface
import android.text.Editable
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.biz.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.biz.databinding.ActivitySendBscRedPacketBinding
import com.bravarex.chat.biz.databinding.DialogBscCoinSelectorBinding
import com.bravarex.chat.biz.databinding.DialogGroupMemberSelectBinding
import com.bravarex.chat.biz.ui.PasswordVerifyFragment
import com.bravarex.chat.core.data.bean.ChatTarget
import com.bravarex.chat.core.data.bean.GroupUserTO
import com.bravarex.chat.core.data.bean.isGroup
import com.bravarex.chat.core.utils.BiometricPayManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seltavex.architecture.ext.load
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.util.ArithUtils
import com.seltavex.architecture.widget.LoadingDialog
import redpacket.TokenInfo
import router.RouteServiceFactory
import callback.CancelCallback
import com.bravarex.chat.redpacket.setListener
import com.bravarex.chat.redpacket.setOnPasswordSetListener
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * BSC 链红包发送页面
 *
 * 默认选中 BNQ 代币，红包类型为 1、2、0，其中类型 0 需指定领取成员
 */
@Route(path = "/red_packet/send_bsc_red_packet")
class BscRedPacketActivity : BizActivity() {

    /**
     * The companion handlers take the activity as their first argument and read or write its
     * private fields directly, which works because a companion shares its class's private scope.
     */
    companion object {
        /**
         * Checked in submit. The count field accepts up to four digits, so values up to 9999 can
         * reach that check.
         */
        const val MAX_PACKET_NUM = 2000

        /** A member row of the picker sheet, as the shared listener delivers it: toggles the pick. */
        @JvmStatic
        fun onMemberItemClick(picker: MemberPickerAdapter, activity: BscRedPacketActivity, binding: DialogGroupMemberSelectBinding,
                              adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // getOrNull returns quietly when the position is outside the current list, for example
            // after the search filter has shrunk it.
            val member = picker.data.getOrNull(position) ?: return
            // A member with no wallet entry yields null, which becomes an empty string and fails
            // the "0x" plus 42-character test, so that member cannot be picked.
            val walletAddr = activity.memberWallets[member.address]
            if (!activity.isWalletAddress(walletAddr ?: "")) {
                activity.toast("该成员未绑定钱包，无法接收专属红包")
                return
            }
            // Toggles the pick, so tapping the same row twice leaves selectedAddresses as it was.
            if (activity.selectedAddresses.contains(member.address)) activity.selectedAddresses.remove(member.address)
            else activity.selectedAddresses.add(member.address)
            // Rebinds only this row, so its look is redrawn against the updated selectedAddresses.
            picker.notifyItemChanged(position)
            binding.selectedCountText.text = activity.getString(R.string.bsc_red_packet_selected_count, activity.selectedAddresses.size)
        }

        /** The member sheet's confirm, as the shared click listener delivers it. */
        @JvmStatic
        fun onMemberPickConfirm(activity: BscRedPacketActivity, dialog: BottomSheetDialog, v: View) {
            // toList takes a snapshot, so later toggles in the sheet don't change the confirmed
            // recipients until the next confirm.
            activity.privateAddresses = activity.selectedAddresses.toList()
            activity.updatePickedMembers()
            dialog.dismiss()
        }

        /** A token picked in the coin sheet, as the shared callback dispatcher delivers it. */
        @JvmStatic
        fun onSheetItemClick(activity: BscRedPacketActivity, dialog: BottomSheetDialog, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Indexes tokenList directly, which relies on the sheet showing tokenList in the same
            // order, as showCoinSelector sets it.
            activity.selectToken(activity.tokenList[position])
            adapter.notifyDataSetChanged()
            dialog.dismiss()
        }

        /** The three packet-type chips, as the shared button listener delivers them: types 1, 2 and 0. */
        @JvmStatic
        fun onFirstButtonClicked(activity: BscRedPacketActivity, v: View) = activity.selectType(1)

        @JvmStatic
        fun onSecondButtonClicked(activity: BscRedPacketActivity, v: View) = activity.selectType(2)

        @JvmStatic
        fun onThirdButtonClicked(activity: BscRedPacketActivity, v: View) = activity.selectType(0)

        /** The token row, the member picker row and the send button, as the shared click listener delivers them. */
        @JvmStatic
        fun onFirstViewClicked(activity: BscRedPacketActivity, v: View) = activity.showCoinSelector()

        @JvmStatic
        fun onSecondViewClicked(activity: BscRedPacketActivity, v: View) = activity.showMemberPicker()

        @JvmStatic
        fun onThirdViewClicked(activity: BscRedPacketActivity, v: View) = activity.submit()

        /** The member sheet closed: later holder and balance updates skip the closed list. */
        @JvmStatic
        fun onDialogDismissed(activity: BscRedPacketActivity, dialog: DialogInterface) {
            activity.memberAdapter = null
        }

        /** The send status (sendStatusLiveData). */
        @JvmStatic
        fun onNumberChanged(activity: BscRedPacketActivity, status: Int) {
            // Status 1 replaces any open loading dialog with a new one, so only one is ever shown.
            // Status 2 only changes its text, 6 dismisses it, and other values are ignored.
            when (status) {
                1 -> {
                    activity.sendDialog?.dismiss()
                    activity.sendDialog = LoadingDialog(activity, false).setTipsText(activity.getString(R.string.red_packet_sending))
                    activity.sendDialog?.show()
                }
                2 -> {
                    activity.sendDialog?.setTipsText(activity.getString(R.string.red_packet_on_chain))
                }
                6 -> {
                    activity.sendDialog?.dismiss()
                }
            }
        }

        /** The packet was sent (sendResultLiveData). */
        @JvmStatic
        fun onTextChanged(activity: BscRedPacketActivity, result: String) {
            activity.toast(R.string.bsc_red_packet_send_success)
            activity.finish()
        }

        /** The send failed (sendErrorLiveData). */
        @JvmStatic
        fun onError(activity: BscRedPacketActivity, e: Throwable) {
            // Shows the exception message when there is one, otherwise a generic failure string.
            activity.toast(e.message ?: activity.getString(R.string.bsc_red_packet_send_failed))
        }

        /** The packet went on chain but its chat message failed (packetListLiveData). */
        @JvmStatic
        fun onFlagChanged(activity: BscRedPacketActivity, failed: Boolean) {
            activity.toast(R.string.bsc_red_packet_message_fail)
        }

        /** The group's members (holderLiveData). */
        @JvmStatic
        fun onFirstListChanged(activity: BscRedPacketActivity, members: List<GroupUserTO>) {
            // groupMembers caches the list for naming picked members and for skipping reloads,
            // while fullMembers is the source the search filter narrows. applyMemberFilter does
            // nothing while no member sheet is open.
            activity.groupMembers = members
            activity.fullMembers = members
            activity.applyMemberFilter()
            if (members.isEmpty()) {
                activity.toast(R.string.bsc_red_packet_no_members)
            }
        }

        /** The members' wallet addresses (balanceLiveData). */
        @JvmStatic
        fun onMapChanged(activity: BscRedPacketActivity, data: Map<String, String>) {
            // Redraws the open sheet, if any, so each row picks up the new wallet lookup that also
            // gates picking.
            activity.memberWallets = data
            activity.memberAdapter?.notifyDataSetChanged()
        }

        /** The tokens with balances (infoLiveData). */
        @JvmStatic
        fun onSecondListChanged(activity: BscRedPacketActivity, tokens: List<TokenInfo>) {
            // Each arrival replaces the list that the coin sheet and onSheetItemClick index into.
            activity.tokenList = tokens
            // 尚未选中 token 时依次取 BNQ、原生币、列表首项
            if (activity.currentToken == null) {
                // Default order: tokens [USDT, BNB native, bnq] select bnq because the match
                // ignores case. Without it the native token wins, and otherwise the first entry.
                // An empty list gives null, which selectToken ignores.
                val defaultToken = tokens.firstOrNull { it.symbol.equals("BNQ", ignoreCase = true) }
                    ?: tokens.firstOrNull { it.isNative }
                    ?: tokens.firstOrNull()
                activity.selectToken(defaultToken)
            } else {
                // 当前 token 仍在列表中时重新选中，以刷新余额显示
                val stillExists = tokens.firstOrNull { it.symbol == activity.currentToken?.symbol }
                // This match is case-sensitive. Re-selecting also clears the typed amount, because
                // selectToken resets the input.
                if (stillExists != null) activity.selectToken(stillExists)
            }
            if (tokens.isEmpty()) activity.toast(R.string.bsc_red_packet_no_token)
        }
    }

    /**
     * Filled by the router's inject call at the top of initView, so it is null before that.
     */
    @Autowired
    @JvmField
    var target: ChatTarget? = null

    private val viewModel by viewModel<BscRedPacketViewModel>()

    private val binding by init { ActivitySendBscRedPacketBinding.inflate(layoutInflater) }

    /**
     * 1, 2 or 0 as set by selectType, and read by submit and the send calls.
     */
    private var packetType: Int = 1
    private var amount: Double = 0.0
    private var packetNum: Int = 0
    private var remark: String = ""
    /**
     * Null until the first token list arrives. While it is null, submit refuses to send and the
     * amount watcher allows 8 decimals.
     */
    private var currentToken: TokenInfo? = null
    private var tokenList: List<TokenInfo> = emptyList()
    /**
     * selectedAddresses holds picks made inside the member sheet. privateAddresses holds the
     * confirmed recipients that are sent with the packet.
     */
    private val selectedAddresses = ArrayList<String>()
    private var privateAddresses: List<String> = emptyList()
    private var groupMembers: List<GroupUserTO> = emptyList()
    private var fullMembers: List<GroupUserTO> = emptyList()
    private var memberWallets: Map<String, String> = emptyMap()
    private var memberKeyword: String = ""
    /**
     * Non-null only while the member sheet is showing. Handlers use it to tell whether a sheet
     * needs refreshing.
     */
    private var memberAdapter: BaseQuickAdapter<GroupUserTO, BaseViewHolder>? = null

    private var sendDialog: LoadingDialog? = null

    /**
     * Built once and reused each time the coin sheet opens. Native tokens show "-" instead of a
     * contract, and a 42-character contract shows as its first 6 and last 6 characters around an
     * ellipsis.
     */
    private val coinAdapter by lazy {
        object : com.chad.library.adapter.base.BaseQuickAdapter<TokenInfo, BaseViewHolder>(R.layout.item_bsc_coin, null) {
            override fun convert(helper: BaseViewHolder, item: TokenInfo) {
                helper.setText(R.id.tv_symbol, item.symbol)
                val contractText = if (item.isNative) "-" else getString(R.string.bsc_red_packet_contract,
                    item.contract.let { if (it.length > 12) it.take(6) + "…" + it.takeLast(6) else it })
                helper.setText(R.id.tv_name, contractText)
                helper.setText(R.id.tv_balance, format6(item.balance))
                val iv = helper.getView<ImageView>(R.id.iv_coin_icon)
                iv.load(item.icon)
                // The check mark shows only on the row whose item equals currentToken.
                helper.setGone(R.id.iv_check, item != currentToken)
            }
        }
    }

    override fun getRoot(): View = binding.root

    override fun setEvent() {}

    override fun initView() {
        // Must run before target is read below, because injection is what sets it.
        ARouter.getInstance().inject(this)
        binding.titleBar.setOnLeftClickListener { finish() }
        binding.titleBar.setOnRightClickListener {
            ARouter.getInstance().build("/red_packet/bsc_red_packet_record").navigation()
        }
        binding.tokenLayout.setOnClickListener { showCoinSelector() }
        binding.typeLucky.setOnClickListener { selectType(1) }
        binding.typeFair.setOnClickListener { selectType(2) }
        binding.typePrivate.setOnClickListener { selectType(0) }
        binding.pickMembersClickLayout.setOnClickListener { showMemberPicker() }
        binding.sendRedPacket.setOnClickListener { submit() }

        val isGroup = target?.isGroup == true
        // In a one-on-one chat the count field is hidden and fixed at 1, so checkSendEnabled and
        // submit skip the count-greater-than-zero test.
        if (!isGroup) {
            binding.packetNumLayout.visibility = View.GONE
            // 单聊默认红包个数为 1
            packetNum = 1
            // 尝试用对方钱包地址作为专属地址
            val addr = target?.targetId ?: ""
            // The chat's targetId becomes the sole recipient when it looks like an address:
            // lowercase "0x" and 42 characters. This test is case-sensitive, unlike
            // isWalletAddress.
            if (addr.startsWith("0x") && addr.length == 42) {
                privateAddresses = listOf(addr)
                updatePickedMembers()
            }
        }

        binding.amountInput.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = s?.toString() ?: ""
                // Fraction digits are capped at the token's decimals but never more than 8, and
                // default to 8 while no token is chosen.
                val decimals = currentToken?.decimals?.coerceAtMost(8) ?: 8
                val pattern = "^\\d{0,9}(\\.\\d{0,$decimals})?$"
                // Example with decimals 2: "1234567890.123" fails the pattern, keeps digits and
                // the first dot, cuts the integer to "123456789" and the fraction to "12", giving
                // "123456789.12".
                val filtered = if (!input.matches(Regex(pattern))) {
                    val sb = input.replace(Regex("[^\\d.]"), "")
                    val dot = sb.indexOf('.')
                    if (dot >= 0) {
                        val intPart = sb.substring(0, dot).take(9)
                        val decPart = sb.substring(dot + 1).replace(".", "").take(decimals)
                        "$intPart.$decPart"
                    } else {
                        sb.take(9)
                    }
                } else {
                    input
                }
                if (filtered != input) {
                    // setText calls this watcher again with the filtered text. That text now
                    // matches, so the second pass leaves it alone.
                    binding.amountInput.setText(filtered)
                    binding.amountInput.setSelection(filtered.length)
                }
                // Read back from the field after any rewrite. Inputs like "." or "" parse to null
                // and count as 0.0.
                amount = binding.amountInput.text.toString().toDoubleOrNull() ?: 0.0
                checkSendEnabled()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.packetNumInput.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = s?.toString() ?: ""
                // Keeps digits only, at most four, so the count ranges from 0 to 9999 before
                // submit checks MAX_PACKET_NUM.
                val filtered = input.filter { it.isDigit() }.take(4)
                if (filtered != input) {
                    binding.packetNumInput.setText(filtered)
                    binding.packetNumInput.setSelection(filtered.length)
                }
                packetNum = filtered.toIntOrNull() ?: 0
                checkSendEnabled()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.remarkInput.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = s?.toString() ?: ""
                // Only displays the length against 20. This watcher does not cut the text.
                binding.remarkCount.text = "${input.length}/20"
                remark = input
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun initData() {
        // Each stream goes to its named companion handler. Tokens are requested only after every
        // observer is registered.
        viewModel.sendStatusLiveData.observe(this, Observer { onNumberChanged(this, it) })
        viewModel.sendResultLiveData.observe(this, Observer { onTextChanged(this, it) })
        viewModel.sendErrorLiveData.observe(this, Observer { e -> onError(this, e) })
        // The observer is typed Any, and each value is cast to Boolean before it reaches
        // onFlagChanged.
        viewModel.packetListLiveData.observe(this, Observer<Any> { onFlagChanged(this, it as Boolean) })
        viewModel.holderLiveData.observe(this, Observer<List<GroupUserTO>> { members -> onFirstListChanged(this, members) })
        viewModel.balanceLiveData.observe(this, Observer<Map<String, String>> { data -> onMapChanged(this, data) })
        viewModel.infoLiveData.observe(this, Observer<List<TokenInfo>> { tokens -> onSecondListChanged(this, tokens) })
        viewModel.launch { viewModel.loadTokens() }
    }

    private fun applyMemberFilter() {
        // Returns early when no member sheet is open. fullMembers is still updated by callers, so
        // the next sheet starts from fresh data.
        val adapter = memberAdapter ?: return
        val keyword = memberKeyword.trim()
        // A trimmed, blank keyword shows everyone. Otherwise a case-insensitive match on either
        // nickname or address keeps the member.
        val filtered = if (keyword.isEmpty()) {
            fullMembers
        } else {
            fullMembers.filter {
                it.nickname.contains(keyword, ignoreCase = true) ||
                it.address.contains(keyword, ignoreCase = true)
            }
        }
        adapter.setList(filtered)
    }

    private fun checkSendEnabled() {
        val isGroup = target?.isGroup == true
        // Enabled when the amount is positive and, in a group, the count is too.
        binding.sendRedPacket.isEnabled = amount > 0 && (!isGroup || packetNum > 0)
    }

    /** 按 6 位小数向下取整显示，无法解析时原样返回 */
    private fun format6(value: String): String = runCatching {
        java.text.DecimalFormat("0.######").apply { roundingMode = java.math.RoundingMode.FLOOR }.format(value.toDouble())
    }.getOrDefault(value)

    /**
     * Accepts "0x" in either case followed by 40 more characters, 42 in total. The characters
     * themselves are not checked.
     */
    private fun isWalletAddress(addr: String): Boolean = addr.startsWith("0x", ignoreCase = true) && addr.length == 42

    private fun shortAddress(address: String): String =
        if (address.length > 12) address.take(6) + "…" + address.takeLast(6) else address

    private fun selectToken(token: TokenInfo?) {
        // A null token changes nothing, which covers an empty token list.
        token ?: return
        currentToken = token
        binding.tokenSymbol.text = token.symbol
        binding.tokenBalance.text = getString(R.string.red_packet_balance, format6(token.balance), token.symbol)
        binding.amountToken.text = token.symbol
        binding.tokenIcon.load(token.icon)
        // Switching tokens clears the amount, because the allowed decimals may differ. The watcher
        // then recomputes amount and the button state as well.
        binding.amountInput.setText("")
        amount = 0.0
        checkSendEnabled()
    }

    private fun selectType(type: Int) {
        packetType = type
        val isComm = type == 1
        val isGroupNormal = type == 2
        val isPrivate = type == 0

        binding.typeLucky.setBackgroundResource(
            if (isComm) R.drawable.bg_bsc_type_selected else R.drawable.bg_bsc_type_normal)
        binding.typeLucky.setTextColor(getColor(
            if (isComm) android.R.color.white else R.color.biz_text_grey_light))

        binding.typeFair.setBackgroundResource(
            if (isGroupNormal) R.drawable.bg_bsc_type_selected else R.drawable.bg_bsc_type_normal)
        binding.typeFair.setTextColor(getColor(
            if (isGroupNormal) android.R.color.white else R.color.biz_text_grey_light))

        binding.typePrivate.setBackgroundResource(
            if (isPrivate) R.drawable.bg_bsc_type_selected else R.drawable.bg_bsc_type_normal)
        binding.typePrivate.setTextColor(getColor(
            if (isPrivate) android.R.color.white else R.color.biz_text_grey_light))

        val isGroup = target?.isGroup == true
        // The member picker is shown only for type 0 in a group. Types map to views as 1 to
        // typeLucky, 2 to typeFair and 0 to typePrivate.
        binding.pickMembersLayout.visibility = if (isPrivate && isGroup) View.VISIBLE else View.GONE

        // Setting the text runs the count watcher, so packetNum becomes the number of confirmed
        // recipients.
        if (isPrivate && privateAddresses.isNotEmpty()) {
            binding.packetNumInput.setText(privateAddresses.size.toString())
        }
    }

    private fun showCoinSelector() {
        // With no tokens yet, this requests a reload and returns. The user must tap again once
        // infoLiveData has delivered.
        if (tokenList.isEmpty()) {
            viewModel.launch { viewModel.loadTokens() }
            toast(R.string.bsc_red_packet_no_token)
            return
        }
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val b = DialogBscCoinSelectorBinding.inflate(android.view.LayoutInflater.from(this))
        dialog.setContentView(b.root)
        b.coinList.layoutManager = LinearLayoutManager(this)
        b.coinList.adapter = coinAdapter
        coinAdapter.setList(tokenList)
        // Set again on every opening, so the listener always dismisses the dialog created in this
        // call.
        coinAdapter.setOnItemClickListener { _, _, position ->
            selectToken(tokenList[position])
            coinAdapter.notifyDataSetChanged()
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showMemberPicker() {
        // targetId serves as the group id here. Members are requested only when none are cached,
        // and the result fills this sheet through holderLiveData because memberAdapter is assigned
        // below before it arrives.
        val groupId = target?.targetId ?: return
        if (groupMembers.isEmpty()) viewModel.launch { viewModel.loadGroupMembers(groupId) }

        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val b = DialogGroupMemberSelectBinding.inflate(android.view.LayoutInflater.from(this))
        dialog.setContentView(b.root)
        // A new adapter for each opening. Its two lambdas read memberWallets and selectedAddresses
        // at bind time, so they see later updates.
        val adapter = MemberPickerAdapter({ memberWallets[it] }, { selectedAddresses.contains(it) })
        memberAdapter = adapter
        b.memberList.layoutManager = LinearLayoutManager(this)
        b.memberList.adapter = adapter
        // The filter is reset on each opening, because the new sheet's search box starts empty.
        fullMembers = groupMembers
        memberKeyword = ""
        applyMemberFilter()
        adapter.setOnItemClickListener { a, v, position -> onMemberItemClick(adapter, this, b, a, v, position) }
        b.memberSearch.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                memberKeyword = s?.toString() ?: ""
                applyMemberFilter()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        b.confirmText.setOnClickListener {
            privateAddresses = selectedAddresses.toList()
            updatePickedMembers()
            dialog.dismiss()
        }
        // Shows how many picks carry over from earlier openings, since selectedAddresses isn't
        // cleared on dismiss.
        b.selectedCountText.text = getString(R.string.bsc_red_packet_selected_count, selectedAddresses.size)
        // Clearing the reference tells handlers that no sheet is showing, so they skip refreshing
        // the closed list.
        dialog.setOnDismissListener { memberAdapter = null }
        dialog.show()
    }

    private fun showPasswordDialog(target: ChatTarget, token: TokenInfo, remark: String) {
        // The fragment comes lazily through the route path with type 0. If it resolves to null, no
        // dialog appears and nothing is sent.
        val verifyFragment: PasswordVerifyFragment? by RouteServiceFactory.fragmentLazy("/main/verify_encrypt_password", bundleOf(
            "type" to 0))
        verifyFragment?.setListener(object : CancelCallback {
            override fun onSuccess(password: String) {
                // The type, amount, count and recipients are read from the fields when the
                // password arrives, not when submit ran.
                viewModel.sendRedPacket(target, packetType, token, amount,
                    packetNum, remark, privateAddresses, password)
            }
        })
        verifyFragment?.show(supportFragmentManager, "VERIFY_ENC_PWD")
    }

    /**
     * Checks run in order and stop at the first failure with a toast: token, amount, group count,
     * maximum count, even split, target, recipients.
     */
    private fun submit() {
        val token = currentToken ?: run {
            toast(R.string.bsc_red_packet_no_token)
            return
        }
        if (amount <= 0) {
            toast(R.string.bsc_red_packet_amount_invalid)
            return
        }
        val isGroup = target?.isGroup == true
        if (isGroup && packetNum <= 0) {
            toast(R.string.bsc_red_packet_count_invalid)
            return
        }
        if (packetNum > MAX_PACKET_NUM) {
            toast(getString(R.string.red_packet_max_count, MAX_PACKET_NUM))
            return
        }
        // The even-split rules apply to type 2, and to type 0 with more than one recipient.
        if (packetType == 2 || (packetType == 0 && packetNum > 1)) {
            // 均分校验：amount * 10^decimals 必须能被 packetNum 整除
            val smallest = java.math.BigDecimal(amount.toString())
                .multiply(java.math.BigDecimal.TEN.pow(token.decimals))
                .toBigInteger()
            val num = packetNum
            if (smallest.mod(java.math.BigInteger.valueOf(num.toLong())) != java.math.BigInteger.ZERO) {
                toast(R.string.bsc_red_packet_not_divisible)
                return
            }
            // 均分精度校验
            if (ArithUtils.div(amount, num) < Math.pow(10.0, -token.decimals.toDouble())) {
                toast(R.string.red_packet_min_precision)
                return
            }
        }
        val targetLocal = target ?: run {
            toast(R.string.red_packet_target_empty)
            return
        }
        // Type 0 needs at least one confirmed recipient, from the member sheet or from the
        // one-on-one address.
        if (packetType == 0 && privateAddresses.isEmpty()) {
            toast(R.string.bsc_red_packet_pick_members_required)
            return
        }
        // A blank remark is replaced by the default string before sending.
        val finalRemark = remark.ifEmpty { getString(R.string.bsc_red_packet_default_remark) }

        // With a wallet, biometrics are tried when enabled, a password is saved and the device can
        // authenticate. Any biometric error or fallback falls back to the password dialog.
        if (viewModel.hasWallet()) {
            val useBiometric = BiometricPayManager.isFingerPayEnabled()
                    && BiometricPayManager.hasSavedPassword()
                    && BiometricPayManager.canAuthenticate(this)
            if (useBiometric) {
                BiometricPayManager.authenticateForPayment(
                    activity = this,
                    title = getString(R.string.bsc_red_packet_biometric_title),
                    subtitle = getString(R.string.bsc_red_packet_biometric_subtitle),
                    negativeButtonText = getString(R.string.bsc_red_packet_biometric_use_pwd),
                    onSuccess = { password ->
                        viewModel.sendRedPacket(targetLocal, packetType, token, amount,
                            packetNum, finalRemark, privateAddresses, password)
                    },
                    onError = {
                        showPasswordDialog(targetLocal, token, finalRemark)
                    },
                    onFallbackRequested = {
                        showPasswordDialog(targetLocal, token, finalRemark)
                    }
                )
            } else {
                showPasswordDialog(targetLocal, token, finalRemark)
            }
        } else {
            // With no wallet, the set-password fragment opens instead, and the password chosen
            // there is used to send straight away.
            val verifyFragment: PasswordVerifyFragment? by RouteServiceFactory.fragmentLazy("/main/set_encrypt_password", bundleOf(
                "showWords" to 0))
            verifyFragment?.setListener(object : CancelCallback {
                override fun onSuccess(password: String) {
                    viewModel.sendRedPacket(targetLocal, packetType, token, amount,
                        packetNum, finalRemark, privateAddresses, password)
                }
            })
            verifyFragment?.show(supportFragmentManager, "SET_ENC_PWD")
        }
    }

    private fun updatePickedMembers() {
        // With no recipients the hint text is restored, and the count field is left as it was.
        if (privateAddresses.isEmpty()) {
            binding.pickedMembers.text = getString(R.string.bsc_red_packet_pick_members_hint)
            return
        }
        // Names come only from cached groupMembers, in member order, using the nickname or else
        // the shortened address. Addresses absent from the cache are left out, so the text can be
        // empty.
        val names = groupMembers.filter { privateAddresses.contains(it.address) }
            .joinToString("、") { if (it.nickname.isEmpty()) shortAddress(it.address) else it.nickname }
        binding.pickedMembers.text = names
        // Triggers the count watcher, so packetNum equals the recipient count. For example, three
        // picks set it to 3.
        binding.packetNumInput.setText(privateAddresses.size.toString())
    }
}
