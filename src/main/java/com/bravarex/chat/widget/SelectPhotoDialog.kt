/*
 * Bottom sheet with capture, album and cancel rows, built through the companion create factory.
 * create inflates the layout and sets it as the content. It then hands each choice row to a
 * PhotoDialogClickListener that holds the caller's listener, this dialog and the row's code. The
 * cancel row gets a DialogClickListener bound to the dialog.
 */
package com.bravarex.chat.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.dialogs.DialogClickListener
import app.listener.PhotoActionListener
import app.listener.PhotoDialogClickListener
import com.bravarex.chat.R
import com.bravarex.chat.databinding.DialogBottomPhotoSelectBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class SelectPhotoDialog(context: Context) : BottomSheetDialog(context) {

    companion object {
        fun create(context: Context, listener: PhotoActionListener): SelectPhotoDialog {
            val binding = DialogBottomPhotoSelectBinding.inflate(LayoutInflater.from(context))
            return SelectPhotoDialog(context).apply {
                setContentView(binding.root)
                // 0: capture, 1: pick from album
                binding.rlCapture.setOnClickListener(
                    PhotoDialogClickListener(listener, this, 0)
                )
                binding.rlSelect.setOnClickListener(
                    PhotoDialogClickListener(listener, this, 1)
                )
                // The design_bottom_sheet lookup below comes after setContentView, which places
                // the content inside that frame. The safe cast skips the transparent recolouring
                // when the frame is missing.
                binding.rlCancel.setOnClickListener(DialogClickListener(this))
                (delegate.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.setBackgroundColor(
                    context.resources.getColor(android.R.color.transparent)
                )
            }
        }
    }
}
