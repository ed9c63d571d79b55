package com.bravarex.chat.wallet.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.click2.MultiClickListener
import com.bravarex.chat.wallet.databinding.DialogLocalNoteBinding

/**
 * Edits the local note of a transaction. [note] is shown first; confirm hands the edited text to
 * [onSave] and closes the dialog, cancel only closes it.
 */
class LocalNoteDialog(
    context: Context,
    private val note: String?,
    private val onSave: (String) -> Unit
) : Dialog(context) {

    companion object {
        /** Confirm, as the shared click listener delivers it: run the save, then close. */
        @JvmStatic
        fun onNoteClick(action: (View) -> Unit, dialog: LocalNoteDialog, view: View) {
            action(view)
            dialog.dismiss()
        }
    }

    val binding by lazy { DialogLocalNoteBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.etNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.tvCount.text = (s?.length ?: 0).toString()
            }
        })
        binding.etNote.setText(note ?: "")
        binding.tvCancel.setOnClickListener { dismiss() }
        val save: (View) -> Unit = { onSave(binding.etNote.text.toString().trim()) }
        binding.tvConfirm.setOnClickListener(MultiClickListener(save, this))
    }
}
