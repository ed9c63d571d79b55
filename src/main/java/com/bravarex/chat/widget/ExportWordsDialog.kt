/*
 * Shows an exported secret as text and as a QR code in a centered, full-width dialog that back
 * presses and outside touches cannot close. onCreate picks the title and tip strings by type,
 * fills in the text and renders the QR bitmap. It then wires confirm and close to
 * DialogClickListener.
 */
package com.bravarex.chat.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.dialogs.DialogClickListener
import com.bravarex.chat.R
import com.bravarex.chat.databinding.DialogExportWordsBinding
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Shows an exported secret once the encrypt password was verified: [type] 1 the mnemonic, 2 the
 * private key. The text is shown with its QR code; confirm and close both dismiss.
 */
class ExportWordsDialog(
    context: Context,
    private val words: String,
    private val type: Int
) : Dialog(context) {

    private lateinit var binding: DialogExportWordsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogExportWordsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back presses and touches outside the dialog do not dismiss it.
        setCancelable(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.attributes = window?.attributes?.apply {
            gravity = Gravity.CENTER
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Any type other than TYPE_PRIVATE_KEY gets the mnemonic strings, not only TYPE_MNEMONIC.
        if (type == TYPE_PRIVATE_KEY) {
            binding.tvTitle.setText(R.string.login_export_private_key_title)
            binding.tvQrTip.setText(R.string.login_export_private_key_tip)
        } else {
            binding.tvTitle.setText(R.string.login_export_mnemonic_title)
            binding.tvQrTip.setText(R.string.login_export_mnemonic_tip)
        }
        binding.tvWords.text = words
        binding.ivQrCode.setImageBitmap(qrCode(words, QR_SIZE))
        binding.confirm.setOnClickListener(DialogClickListener(this))
        binding.ivClose.setOnClickListener(DialogClickListener(this))
    }

    private fun qrCode(text: String, size: Int): Bitmap {
        // The UTF-8 hint sets the character set used to encode the text, and MARGIN 1 keeps a
        // quiet zone one module wide around the code.
        val matrix = QRCodeWriter().encode(
            text, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
        )
        // The array is row-major: index it maps to column it % size and row it / size, so with
        // size 400, index 401 is column 1, row 1. Set modules become black and all others white.
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }

    companion object {
        const val TYPE_MNEMONIC = 1
        const val TYPE_PRIVATE_KEY = 2
        private const val QR_SIZE = 400

        /** Confirm and close both dismiss. */
        @JvmStatic
        fun onViewClick(dialog: ExportWordsDialog, view: View?) {
            dialog.dismiss()
        }
    }
}
