/*
 * Session menu action that asks before deleting. It formats a message with the accent colour and
 * the session name, renders it as HTML, and shows a tips dialog. The confirm button is bound to
 * ConfirmDeleteListener and the cancel button gets no listener.
 */
package app.listener

import android.text.Html
import app.storage.AppConfig
import app.ui.callbacks.ConfirmDeleteListener
import app.widget.dialog.EasyDialog
import com.bravarex.chat.R

class DeleteSessionAction(private val owner: SessionMenuPopup) : () -> Unit {
    override fun invoke() {
        val delTxt = owner.context.getString(R.string.chat_dialog_delete_session, AppConfig.APP_ACCENT_COLOR_STR, owner.name)
        EasyDialog.Builder()
            .apply { params.title = owner.context.getString(R.string.biz_tips) }
            .apply { params.leftText = owner.context.getString(R.string.biz_cancel) }
            .apply { params.rightText = owner.context.getString(R.string.biz_confirm) }
            .apply { params.content = Html.fromHtml(delTxt) }
            .apply { params.leftListener = null }
            .apply { params.rightListener = ConfirmDeleteListener(owner) }
            .create(owner.context)
            .show()
        // The popup is dismissed as soon as the dialog is shown, not when the user confirms.
        owner.dialog.dismiss()
    }
}
