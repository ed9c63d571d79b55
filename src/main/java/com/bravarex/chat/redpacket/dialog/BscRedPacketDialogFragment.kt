/*
 * Shows a centered dialog for one Bsc red packet, filled from the routed message and from packet
 * info that the view model loads. Route arguments are injected in onCreate. onCreateDialog then
 * builds the view, wires three debounced click handlers, registers eight LiveData observers and
 * requests the packet info. Open and withdraw clicks pass the same gates in the same order: with
 * no wallet, the user sets a password; with fingerprint pay enabled, a saved password and
 * authentication available, biometric payment runs; otherwise a password verify dialog supplies
 * the password. Each path ends in claimRedPacket or withdrawRedPacket, except that open first
 * reloads the info when the packet can no longer be claimed.
 */
package com.bravarex.chat.redpacket.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Checkable
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.biz.R
import com.bravarex.chat.biz.databinding.DialogBscRedPacketBinding
import com.bravarex.chat.biz.ui.PasswordVerifyFragment
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.utils.BiometricPayManager
import com.bravarex.chat.redpacket.ui.BscRedPacketViewModel
import com.seltavex.architecture.ext.getLastClickTime
import com.seltavex.architecture.ext.load
import com.seltavex.architecture.ext.setLastClickTime
import com.seltavex.architecture.widget.LoadingDialog
import app.redpacket.ui.RedPacketInfoObserver
import app.redpacket.ui.RedPacketStatusObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.redpacket.BscPacketInfo
import callback.CancelCallback
import com.bravarex.chat.redpacket.setListener
import com.bravarex.chat.redpacket.setOnPasswordSetListener
import router.RouteServiceFactory
import router.RouterProvider

/**
 * Registered under this path so the router can open the dialog and pass arguments into the
 * Autowired fields.
 */
@Route(path = "/red_packet/bsc_red_packet_dialog")
class BscRedPacketDialogFragment : DialogFragment() {

    /**
     * Filled by route injection; while it is null, open and withdraw clicks do nothing, and the
     * first load is requested with an empty id.
     */
    @Autowired
    @JvmField var packetId: String? = null
    /**
     * Supplies the remark, sender avatar and name, and coin symbol shown in the dialog, and is
     * forwarded to the detail screen.
     */
    @Autowired
    @JvmField var message: ChatMessage? = null

    lateinit var binding: DialogBscRedPacketBinding
    val viewModel by viewModel<BscRedPacketViewModel>()
    var loadingDialog: LoadingDialog? = null

    /**
     * Packet info read by the open click; until something assigns it, open clicks return without
     * acting.
     */
    var rateLimit: BscPacketInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here, because onCreateDialog runs after onCreate and reads packetId and
        // message.
        RouterProvider.router().inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background lets the layout's own background define the dialog's
        // visible shape.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes = dialog.window?.attributes?.apply {
            gravity = Gravity.CENTER
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // The binding is inflated with the dialog's inflater and set directly as window content,
        // so this fragment has no onCreateView.
        binding = DialogBscRedPacketBinding.inflate(dialog.layoutInflater)
        dialog.window?.setContentView(binding.root)

        // A null or empty remark both fall back to the default remark string.
        binding.remarkText.text = message?.msg?.remark?.let {
            if (it.isEmpty()) getString(R.string.bsc_red_packet_default_remark) else it
        } ?: getString(R.string.bsc_red_packet_default_remark)
        binding.avatarView.load(message?.sender?.displayImage, R.mipmap.default_avatar_round)
        val name = message?.sender?.displayName ?: ""
        // Names longer than 8 characters keep their first 7 plus an ellipsis, so "abcdefghij"
        // becomes "abcdefg…", while an 8-character name is shown whole.
        binding.nameText.text = if (name.length > 8) name.substring(0, 7) + "…" else name
        // The symbol defaults to "BNB" when the message carries none.
        val coinType = message?.msg?.symbol ?: "BNB"
        binding.coinType.text = getString(R.string.red_packet_send_with_symbol, coinType)
        binding.statusText.text = getString(R.string.bsc_red_packet_querying)
        binding.amountText.text = ""
        binding.openButton.text = getString(R.string.bsc_red_packet_open)
        // The button starts disabled while the packet info is being queried.
        binding.openButton.isEnabled = false

        val openButton = binding.openButton
        openButton.setOnClickListener {
            // Ignore repeated clicks within 500 ms
            val currentTimeMillis = System.currentTimeMillis()
            // Views that implement Checkable skip the 500 ms debounce and act on every click.
            if (currentTimeMillis - openButton.getLastClickTime() > 500L || openButton is Checkable) {
                openButton.setLastClickTime(currentTimeMillis)
                val id = packetId ?: return@setOnClickListener
                val info = rateLimit ?: return@setOnClickListener

                // Seconds since the epoch, matching the unit that expireAt is compared in.
                val currentTimeSec = System.currentTimeMillis() / 1000

                // A packet that is withdrawn, already claimed, fully claimed or expired is not
                // claimed; the info is reloaded instead. An expireAt of 0 or less never expires,
                // and expireAt 1000 with a current time of 1000 counts as expired.
                if (info.withdrawn || info.claimed || info.claimedCount >= info.totalCount
                    || (info.expireAt > 0 && currentTimeSec >= info.expireAt)
                ) {
                    viewModel.loadPacketInfo(id)
                    return@setOnClickListener
                }

                if (!viewModel.hasWallet()) {
                    // Without a wallet the user first sets an encryption password, and that
                    // password is used directly for the claim.
                    val setPassword = RouteServiceFactory.lazyFragment<PasswordVerifyFragment>(
                        "/main/set_encrypt_password",
                        bundleOf("showWords" to 0)
                    )
                    setPassword.value?.setOnPasswordSetListener { password ->
                        viewModel.claimRedPacket(id, password)
                    }
                    // If lazyFragment yields no fragment, nothing is shown and the click ends
                    // here.
                    setPassword.value?.show(parentFragmentManager, "SET_ENC_PWD")
                    return@setOnClickListener
                }

                // The biometric route needs all three checks; if any fails, the password verify
                // dialog is used.
                if (BiometricPayManager.isFingerPayEnabled()
                    && BiometricPayManager.hasSavedPassword()
                    && BiometricPayManager.canAuthenticate2(requireActivity())
                ) {
                    BiometricPayManager.authenticateForPayment(
                        requireActivity(),
                        requireContext().getString(R.string.bsc_red_packet_biometric_title),
                        requireContext().getString(R.string.bsc_red_packet_biometric_subtitle),
                        requireContext().getString(R.string.bsc_red_packet_biometric_use_pwd),
                        { password ->
                            if (password != null) {
                                viewModel.claimRedPacket(id, password)
                            } else {
                                verifyAndSend(id)
                            }
                        },
                        { password ->
                            viewModel.claimRedPacket(id, password)
                        },
                        {
                            verifyAndSend(id)
                        }
                    )
                    // Returning here keeps the password dialog from opening while biometric
                    // authentication runs.
                    return@setOnClickListener
                }

                verifyAndSend(id)
            }
        }

        val withdrawText = binding.withdrawText
        withdrawText.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - withdrawText.getLastClickTime() > 500L || withdrawText is Checkable) {
                withdrawText.setLastClickTime(currentTimeMillis)
                val id = packetId ?: return@setOnClickListener

                // Same wallet gate as the open click, but the password set here withdraws the
                // packet.
                if (!viewModel.hasWallet()) {
                    val setPassword = RouteServiceFactory.lazyFragment<PasswordVerifyFragment>(
                        "/main/set_encrypt_password",
                        bundleOf("showWords" to 0)
                    )
                    setPassword.value?.setOnPasswordSetListener { password ->
                        viewModel.withdrawRedPacket(id, password)
                    }
                    setPassword.value?.show(parentFragmentManager, "SET_ENC_PWD")
                    return@setOnClickListener
                }

                // Same biometric gate as the open click, with withdrawRedPacket as the action and
                // verifyAndReceive as the fallback.
                if (BiometricPayManager.isFingerPayEnabled()
                    && BiometricPayManager.hasSavedPassword()
                    && BiometricPayManager.canAuthenticate2(requireActivity())
                ) {
                    BiometricPayManager.authenticateForPayment(
                        requireActivity(),
                        requireContext().getString(R.string.bsc_red_packet_biometric_title),
                        requireContext().getString(R.string.bsc_red_packet_biometric_subtitle),
                        requireContext().getString(R.string.bsc_red_packet_biometric_use_pwd),
                        { password ->
                            if (password != null) {
                                viewModel.withdrawRedPacket(id, password)
                            } else {
                                verifyAndReceive(id)
                            }
                        },
                        { password ->
                            viewModel.withdrawRedPacket(id, password)
                        },
                        {
                            verifyAndReceive(id)
                        }
                    )
                    return@setOnClickListener
                }

                verifyAndReceive(id)
            }
        }

        val detailText = binding.detailText
        detailText.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - detailText.getLastClickTime() > 500L || detailText is Checkable) {
                detailText.setLastClickTime(currentTimeMillis)
                openDetail()
            }
        }

        // The fragment is the lifecycle owner, so updates stop when it is destroyed; each observer
        // gets the fragment and an index from 0 to 3.
        viewModel.packetInfoLiveData.observe(this, RedPacketInfoObserver(this, 0))
        viewModel.packetInfoErrorLiveData.observe(this, RedPacketStatusObserver(this, 0))
        viewModel.claimStatusLiveData.observe(this, RedPacketInfoObserver(this, 1))
        viewModel.claimErrorLiveData.observe(this, RedPacketStatusObserver(this, 1))
        viewModel.claimResultLiveData.observe(this, RedPacketInfoObserver(this, 2))
        viewModel.withdrawStatusLiveData.observe(this, RedPacketStatusObserver(this, 2))
        viewModel.withdrawErrorLiveData.observe(this, RedPacketInfoObserver(this, 3))
        viewModel.withdrawResultLiveData.observe(this, RedPacketStatusObserver(this, 3))

        // Starts the first query as soon as the dialog is built.
        viewModel.loadPacketInfo(packetId ?: "")

        return dialog
    }

    /**
     * Passing message through withSerializable requires ChatMessage to be Serializable.
     */
    fun openDetail() {
        RouterProvider.router().build("/red_packet/bsc_red_packet_detail").apply {
            withString("packetId", packetId)
            withSerializable("message", message)
            navigation()
        }
    }

    /**
     * Only onSuccess acts; dismissing or cancelling the verify dialog leaves the packet untouched
     * and the red packet dialog open.
     */
    fun verifyAndSend(packetId: String) {
        val dialog = RouteServiceFactory.lazyFragment<PasswordVerifyFragment>(
            "/main/verify_encrypt_password",
            bundleOf("type" to 0)
        )
        // The listener is set before show so that a success from the verify dialog reaches
        // claimRedPacket.
        dialog.value?.listener = object : CancelCallback {
            override fun onDismiss() {
            }

            override fun onCancel() {
            }

            override fun onSuccess(password: String) {
                viewModel.claimRedPacket(packetId, password)
            }
        }
        dialog.value?.show(parentFragmentManager, "VERIFY_ENC_PWD")
    }

    /**
     * Mirrors verifyAndSend, but a verified password goes to withdrawRedPacket.
     */
    fun verifyAndReceive(packetId: String) {
        val dialog = RouteServiceFactory.lazyFragment<PasswordVerifyFragment>(
            "/main/verify_encrypt_password",
            bundleOf("type" to 0)
        )
        dialog.value?.listener = object : CancelCallback {
            override fun onDismiss() {
            }

            override fun onCancel() {
            }

            override fun onSuccess(password: String) {
                viewModel.withdrawRedPacket(packetId, password)
            }
        }
        dialog.value?.show(parentFragmentManager, "VERIFY_ENC_PWD")
    }
}
