/*
 * Checks whether the chosen contact may be sent to and posts the outcome to the view model's
 * status LiveData. Loading is turned on first and dismissed on every path before the result is
 * posted.
 */
package com.bravarex.chat.ui

import com.bravarex.chat.core.data.bean.Contact
import com.bravarex.chat.core.data.po.GroupInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ForwardCheckSendPermissionContinuation(private val viewModel: ForwardSelectFragment.ForwardSelectViewModel,
                                             private val contact: Contact) : suspend (CoroutineScope) -> Unit {

    /** The form a coroutine builder's block is made in; the continuation is not used. */
    constructor(viewModel: ForwardSelectFragment.ForwardSelectViewModel, contact: Contact, completion: Continuation<*>?) :
        this(viewModel, contact)

    override suspend fun invoke(scope: CoroutineScope) = checkSendPermission()

    /**
     * Setting LiveData.value must happen on the main thread, so this must run there.
     */
    suspend fun checkSendPermission() {
        viewModel.loading(true)
        // contacts of type 0 need no group check
        if (contact.type == 0) {
            viewModel.dismiss()
            viewModel.statusLiveData.value = contact
            return
        }
        // A contact that is already a GroupInfo is used directly; otherwise its group info is
        // looked up by the contact's id.
        val groupInfo = if (contact is GroupInfo) contact else viewModel.contactManager.getGroupInfo(contact.id)
        val success = viewModel.checkGroup(groupInfo)
        viewModel.dismiss()
        // Observers receive the contact only when checkGroup succeeds and null when it fails.
        viewModel.statusLiveData.value = if (success) contact else null
    }
}
