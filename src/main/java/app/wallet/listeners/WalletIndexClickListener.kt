/*
 * Handles a click on the wallet home screen according to the action number it was built with. The
 * action either pages the fragment or builds a receive bottom sheet. The sheet shows a QR code, a
 * shortened address, a copy button and two close buttons.
 */
package app.wallet.listeners

import android.view.LayoutInflater
import android.view.View
import com.bravarex.chat.wallet.R
import com.bravarex.chat.wallet.databinding.DialogHomeReceiveBinding
import com.bravarex.chat.wallet.ui.WalletIndexFragment
import com.bravarex.wallet.sdk.db.entity.Coin
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seltavex.architecture.ext.toast
import app.listeners.BottomSheetClickListener
import app.chat.listener.ActionClickListener
import qrcode.QrBitmapGenerator

/**
 * action 0 opens page 0, 1 opens page 2, 2 shows the receive sheet (of [receiveCoin], else of the
 * wallet's BNB coin), and any other value falls back.
 */
class WalletIndexClickListener(
    val fragment: WalletIndexFragment,
    val action: Int,
    val receiveCoin: Coin? = null
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.openPage(0)
            }

            1 -> {
                fragment.openPage(2)
            }

            2 -> {
                //show Bottom sheet
                val coin = receiveCoin ?: fragment.viewModel.coins.value?.firstOrNull {
                    it.chain.equals("BNB", ignoreCase = true)
                }
                if (coin == null) {
                    fragment.toast(R.string.wallet_no_bnb_assets)
                } else {
                    val dialog = BottomSheetDialog(fragment.requireContext(), R.style.BottomSheetDialog)
                    val binding = DialogHomeReceiveBinding.inflate(LayoutInflater.from(fragment.requireContext()))
                    dialog.setContentView(binding.root)
                    binding.ivQrCode.setImageBitmap(QrBitmapGenerator.generate(coin.address, 340))
                    val address = coin.address
                    // Shorten long addresses to their head and tail
                    binding.tvAddress.text = if (address.length > 10) {
                        // Keeps the first six and last five characters, so 0x1234abcdef9876 (16
                        // characters) becomes 0x1234...f9876, and addresses of 10 or fewer
                        // characters stay whole.
                        address.substring(0, 6) + "..." + address.substring(address.length - 5)
                    } else {
                        address
                    }
                    // The copy button gets the full address, not the shortened text.
                    binding.btnCopy.setOnClickListener(ActionClickListener(fragment, address, binding))
                    // Close and cancel share the same dialog but pass different codes, 2 and 3, to
                    // BottomSheetClickListener.
                    binding.ivClose.setOnClickListener(BottomSheetClickListener(dialog, 2))
                    binding.btnCancel.setOnClickListener(BottomSheetClickListener(dialog, 3))
                    dialog.show()
                }
            }

            else -> {
                fragment.handleDefaultAction()
            }
        }
    }
}
