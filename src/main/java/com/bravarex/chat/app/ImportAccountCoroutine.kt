/*
 * Imports an account after the user confirms the import dialog. The old-address field is checked
 * only while it is enabled. A loading state wraps the repository call, and a failure shows a toast
 * and stops. On success it closes the dialog, notifies friends with the old address and posts
 * TabPosition(1, 0) on the chat message events.
 */
package com.bravarex.chat.app

import com.bn.chatpro.R
import com.bravarex.chat.app.databinding.LayoutDialogImportOldAccountBinding
import com.seltavex.architecture.ext.toast

import app.widget.dialog.DialogHandle
import app.widget.dialog.EasyDialog

import bus.ChatEventSource
import bus.LiveDataBus

import model.tabstate.TabPosition

import login.LoginRepository

suspend fun importAccountCoroutine(
    viewBinding: LayoutDialogImportOldAccountBinding,
    mainActivity: MainActivity,
    address: String,
    inputDialog: DialogHandle,
    loginRepository: Lazy<LoginRepository>
) {
    // Lazy, so the text is read only where it is needed.
    val oldAddress = lazy(LazyThreadSafetyMode.NONE) { viewBinding.etMsg.text.trim().toString() }
    if (viewBinding.etMsg.isEnabled && oldAddress.value.isEmpty()) {
        mainActivity.toast(R.string.app_import_msg_empty)
        return
    }
    // Dismissed right after the call returns, on both success and failure.
    mainActivity.loading(false)
    // The address parameter is sent to the repository, not the text typed into the field.
    val resource = loginRepository.value.importAccount(address)
    mainActivity.dismiss()
    if (!resource.isSucceed()) {
        mainActivity.toast(resource.error().message ?: "")
        return
    }
    (inputDialog as EasyDialog).dismiss()
    mainActivity.toast(R.string.app_import_success)
    mainActivity.sendNotifyToFriends(oldAddress.value)
    LiveDataBus.getEvent(ChatEventSource::class.java).messageEvents.postValue(TabPosition(1, 0))
}
