/*
 * Base view model for picking contacts, where resultList swaps its source each time inSearch
 * changes. While searching, it shows results for the current keyword; otherwise it shows recent
 * sessions or the contact list, chosen by the bit flags in sourceType. Subclasses supply the login
 * behaviour and may override sourceType.
 */
package com.bravarex.chat.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.storage.DatabaseHolder
import app.viewmodel.actions.ContactListCoroutine
import app.viewmodel.actions.SearchResultFlow
import app.viewmodel.actions.SessionListFlow
import app.model.ContactItem
import store.ContactStore
import store.SelectedStore
import chat.session.LoginController
import com.bravarex.chat.core.data.ChatDatabase
import com.seltavex.architecture.mvvm.LoadingViewModel

abstract class ContactSelectViewModel(
        val delegate: LoginController
) : LoadingViewModel(), LoginController by delegate {

    val selectedStore by lazy { SelectedStore() }
    val contactStore by lazy { ContactStore() }

    /**
     * The default 7 has the 4 bit set, so recent sessions are used unless a subclass clears it.
     */
    open val sourceType: Int = 7

    /**
     * Fetched from DatabaseHolder on every access rather than kept.
     */
    val chatDatabase: ChatDatabase
        get() = DatabaseHolder.getDatabase()

    val inSearch = MutableLiveData<Boolean>().apply {
        value = false
    }

    var keyword = ""

    val resultList = inSearch.switchMap {
        if (it) {
            // The keyword is read when inSearch changes, so changing keyword alone does not start
            // a new search until inSearch is set again.
            val keyword = keyword
            // Search hits become item kind 2 when the contact's type is 0 and kind 3 otherwise;
            // sessions use kind 1.
            liveData(block = SearchResultFlow(this, keyword)).map { list ->
                list.map { contact ->
                    ContactItem(if (contact.type == 0) 2 else 3, contact)
                }
            }
        } else {
            // flag 4 selects recent sessions as the source
            if (sourceType and 4 != 0) {
                liveData(block = SessionListFlow(this)).map { list ->
                    list.map { contact ->
                        ContactItem(1, contact)
                    }
                }
            } else {
                liveData(block = ContactListCoroutine(this))
            }
        }
    }
}
