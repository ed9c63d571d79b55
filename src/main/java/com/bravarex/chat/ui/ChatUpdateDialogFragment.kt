/*
 * Gives the shared update flow in UpdateDialogFragment the app's own UpdateDialog, built on this
 * fragment's context, and registers it for routing at /main/update_dialog.
 */
package com.bravarex.chat.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.widget.UpdateDialog
import com.bravarex.update.UpdateDialogFragment
import update.UpdateCallback

@Route(path = "/main/update_dialog")
class ChatUpdateDialogFragment : UpdateDialogFragment() {

    override fun createUpdateDialog(): UpdateCallback {
        return UpdateDialog(requireContext())
    }
}
