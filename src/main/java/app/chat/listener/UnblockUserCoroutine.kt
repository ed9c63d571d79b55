/*
 * Unblocks one address through the repository and returns its result unchanged.
 */
package app.chat.listener

import com.bravarex.chat.contact.ContactViewModel

suspend fun unblockUserCoroutine(viewModel: ContactViewModel, address: String) =
    viewModel.contactRepository.unBlockUser(
        listOf(address))
