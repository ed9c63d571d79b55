/*
 * Shows a centered red-packet dialog for a chat message and claims the packet when the open button
 * is tapped. The router fills in the packet id and message in onCreate, and onCreateDialog then
 * builds the window, binds the sender, remark and coin symbol, and wires the button. A tap signs a
 * nonce with the message's private key and hands the signed parameters to
 * ReceiveRedPacketCoroutine in the view model. Four LiveData streams report progress and results
 * back to observers bound to this fragment.
 */
package com.bravarex.chat.redpacket.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.Checkable
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.biz.R
import com.bravarex.chat.biz.databinding.DialogRedEnvelopeBinding
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.redpacket.data.bean.ReceiveRedPacketParams
import com.bravarex.chat.redpacket.ui.RedPacketViewModel
import com.seltavex.architecture.ext.bytes2Hex
import com.seltavex.architecture.ext.hex2Bytes
import com.seltavex.architecture.ext.lastClickTime
import com.seltavex.architecture.ext.load
import com.seltavex.architecture.ext.sha256Bytes
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.widget.LoadingDialog
import kotlinx.coroutines.launch
import observer.RedPacketProgressObserver
import app.redpacket.ui.RedPacketResultObserver
import app.redpacket.ReceiveRedPacketCoroutine
import org.bitcoinj.core.ECKey
import org.bitcoinj.core.Sha256Hash
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.RouterProvider

@Route(path = "/red_packet/red_packet_dialog")
class RedPacketDialogFragment : DialogFragment() {

    /**
     * Supplies the nonce delegate, runs the claim coroutine and exposes the LiveData observed at
     * the end of onCreateDialog.
     */
    val viewModel by viewModel<RedPacketViewModel>()

    /**
     * Set by router injection in onCreate; a null id is sent as an empty string in the claim
     * parameters.
     */
    @JvmField
    @Autowired
    var packetId: String? = null

    /**
     * Its msg part carries the private key, remark, symbol and exec value; when it is null the
     * fields show nothing and the open button does nothing.
     */
    @JvmField
    @Autowired
    var message: ChatMessage? = null

    /**
     * Assigned in onCreateDialog, and being lateinit it throws if read before then.
     */
    lateinit var binding: DialogRedEnvelopeBinding
    var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateDialog reads packetId and message, and the DialogFragment
        // lifecycle calls onCreate first.
        RouterProvider.instance().inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The transparent background lets the layout's own shape show, in a centered, full-width
        // window that is as tall as its content.
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            val attributes = attributes
            attributes?.gravity = Gravity.CENTER
            attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
            this.attributes = attributes
        }

        binding = DialogRedEnvelopeBinding.inflate(dialog.layoutInflater)
        dialog.window?.setContentView(binding.root)

        binding.remarkText.text = message?.msg?.remark
        binding.avatarImage.load(
            message?.sender?.displayImage,
            R.mipmap.default_avatar_round
        )
        var senderName = message?.sender?.displayName ?: ""
        // Names over 8 characters are cut to 7 plus an ellipsis, so "Alexandria" (10) becomes
        // "Alexand…", while an 8-character name stays whole.
        binding.nameText.text = if (senderName.length > 8) {
            "${senderName.take(7)}…"
        } else {
            senderName
        }
        binding.coinType.text = getString(R.string.red_packet_send_with_symbol, message?.msg?.symbol)

        binding.openButton.setOnClickListener {
            val curTime = System.currentTimeMillis()
            // Taps within 500 ms of the last accepted one are ignored, but Checkable views always
            // pass.
            if (curTime - it.lastClickTime > 500 || it is Checkable) {
                it.lastClickTime = curTime

                message?.let { chatMessage ->
                    val privateKey = chatMessage.msg.privateKey
                    // Without a key nothing can be signed, so the user is told and the dialog
                    // closes.
                    if (privateKey.isNullOrEmpty()) {
                        toast(R.string.red_packet_missing_field)
                        dialog.dismiss()
                    } else {
                        val nonce = viewModel.delegate.getNonce() ?: ""

                        // sign the sha256 hash of the nonce with the packet's private key
                        val nonceBytes = nonce.toByteArray()
                        val keyBytes = privateKey.hex2Bytes()
                        val hash = Sha256Hash(nonceBytes.sha256Bytes())
                        // bitcoinj signs the 32-byte digest with ECDSA on secp256k1, and the DER
                        // bytes are hex-encoded for the request.
                        val signature = ECKey.fromPrivate(keyBytes).sign(hash).encodeToDER()
                        val bean = ReceiveRedPacketParams.RedPacketSign(signature.bytes2Hex())

                        val resultParams =
                            ReceiveRedPacketParams(
                                packetId.orEmpty(), bean, chatMessage.msg.exec ?: ""
                            )
                        // The claim runs as a coroutine, so the click handler returns at once and
                        // results arrive through the observers below.
                        viewModel.launch {
                            ReceiveRedPacketCoroutine(viewModel, chatMessage, resultParams).invoke()
                        }
                    }
                }
            }
        }

        // the second argument selects which update the observer handles
        viewModel.loading.observe(this, RedPacketProgressObserver(this, 0))
        viewModel.statusLiveData.observe(this, RedPacketResultObserver(this, 1))
        viewModel.progressLiveData.observe(this, RedPacketProgressObserver(this, 1))
        viewModel.errorLiveData.observe(this, RedPacketResultObserver(this, 0))

        return dialog
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

}
