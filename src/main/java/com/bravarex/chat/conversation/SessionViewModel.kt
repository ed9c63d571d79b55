package com.bravarex.chat.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import sort.RecentMessageComparator
import app.chat.conversation.ChangeNoDisturbContinuation
import app.chat.conversation.deleteSessionJob
import app.chat.conversation.stickTopJob
import app.storage.DatabaseHolder
import chat.session.LoginController
import com.bravarex.chat.core.data.ChatDatabase
import com.bravarex.chat.core.data.model.RecentContactMsg
import com.seltavex.architecture.mvvm.LoadingViewModel

/**
 * View model that delegates session state to [LoginController] and exposes
 * the merged, sorted list of recent messages.
 */
class SessionViewModel(
    delegate: LoginController
) : LoadingViewModel(), LoginController by delegate {

    private fun database(): ChatDatabase = DatabaseHolder.getDatabase()

    val database: ChatDatabase get() = database()

    /** Sticks the chat [id] of [channelType] on top of the list, or unsticks it. */
    fun launchStickTop(id: String, channelType: Int, stickTop: Boolean) {
        viewModelScope.launch { stickTopJob(channelType, stickTop, this@SessionViewModel, id) }
    }

    /** Turns no-disturb of the chat [id] of [channelType] on or off. */
    fun launchChangeNoDisturb(id: String, channelType: Int, noDisturb: Boolean) {
        viewModelScope.launch { ChangeNoDisturbContinuation(channelType, noDisturb, this@SessionViewModel, id).invokeSuspend() }
    }

    /** Removes the chat [id] of [channelType] from the session list (its messages stay). */
    fun launchDeleteSession(id: String, channelType: Int) {
        viewModelScope.launch { deleteSessionJob(this@SessionViewModel, id, channelType) }
    }

    /**
     * Lazy, so the contact query is only built when recentMessages is first read.
     */
    private val contactDao = lazy { database().recentMessageDao().observeContactMessages() }

    private val sessionDao = lazy { database().recentMessageDao().observeSessionMessages() }

    val recentMessages: LiveData<List<RecentContactMsg>> by lazy {
        MediatorLiveData<List<RecentContactMsg>>().apply {
            // Both start empty so the first emission from either source is shown without waiting
            // for the other.
            var contactValue = emptyList<RecentContactMsg>()
            var sessionValue = emptyList<RecentContactMsg>()

            // Both sources feed one list, re-sorted on every change
            fun update() {
                // Lists are joined and re-sorted in full on each change; entries present in both
                // sources are kept twice.
                value = (contactValue + sessionValue).sortedWith(RecentMessageComparator())
            }

            addSource(contactDao.value) { value ->
                contactValue = value
                update()
            }
            addSource(sessionDao.value) { value ->
                sessionValue = value
                update()
            }
        }
    }
}
