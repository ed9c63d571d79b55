package app.ui.callbacks

import app.listener.SessionMenuPopup
import app.widget.dialog.DialogHandle
import app.widget.dialog.EasyDialog

/**
 * The confirm button of "delete this chat": takes the session off the list (its messages stay).
 */
class ConfirmDeleteListener(private val owner: SessionMenuPopup) : DialogHandle.ButtonClickListener {
    override fun onClick(dialog: DialogHandle) {
        owner.sessionViewModel.launchDeleteSession(owner.id, owner.sessionType)
        (dialog as EasyDialog).dismiss()
    }
}
