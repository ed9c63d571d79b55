/*
 * Loads pages of a chat's files and media from FileSearchRepository in coroutines and publishes
 * each page through LiveData wrappers. Each call stores the last returned item's datetime, which
 * the caller passes back to fetch the next page. Media pages are regrouped so a header entry comes
 * before each run of items that share a calendar day. Every wrapper reports whether it is the
 * first page (datetime was Long.MAX_VALUE) and whether it is the last page (fewer than PAGE_SIZE
 * items). Select mode is kept both as a plain flag and as LiveData.
 */
package com.bravarex.chat.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.contact.FileSearchRepository
import app.storage.ChatConstants
import app.viewmodel.actions.ChatFileWrapper
import app.viewmodel.actions.ChatMediaEntity
import app.viewmodel.actions.ChatMediaWrapper
import com.bravarex.chat.core.data.model.ChatMessage
import com.seltavex.architecture.mvvm.LoadingViewModel
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat

class ChatFileViewModel : LoadingViewModel() {

    /**
     * Both cursors start at Long.MAX_VALUE, the same value the getters treat as a request for the
     * first page.
     */
    var earliestDatetime = Long.MAX_VALUE
    var latestDatetime = Long.MAX_VALUE

    val fileResult = MutableLiveData<ChatFileWrapper>()
    val mediaResult = MutableLiveData<ChatMediaWrapper>()

    var selectMode = false
    val selectModeLive = MutableLiveData<Boolean>()

    val messages = mutableListOf<ChatMessage>()

    val mediaList by lazy { MutableLiveData<String>() }
    val messageList by lazy { MutableLiveData<List<ChatMessage>>() }

    fun getChatFile(target: String, channelType: Int, datetime: Long) {
        launch {
            val list = FileSearchRepository.getChatFile(target, channelType, datetime)
            if (list.isNotEmpty()) {
                // The cursor is taken from the last (oldest) item; an empty page leaves the
                // previous cursor unchanged.
                earliestDatetime = list.last().datetime
            }
            // A full page means more may follow; a shorter page marks the end, so an empty result
            // is always both an empty and a final page.
            fileResult.value = ChatFileWrapper(list, datetime == Long.MAX_VALUE, list.size < ChatConstants.PAGE_SIZE)
        }
    }

    fun getChatMedia(target: String, channelType: Int, datetime: Long) {
        launch {
            val list = FileSearchRepository.getChatMedia(target, channelType, datetime)
            if (list.isNotEmpty()) {
                latestDatetime = list.last().datetime
            }
            val wrapper = if (list.isEmpty()) {
                emptyList<ChatMediaEntity>()
            } else {
                // Headers hold the formatted day string; the first item's day always gets a
                // header, then later ones only when the day changes, so days A, A, B give header
                // A, item, item, header B, item.
                val sdf = SimpleDateFormat("yyyy/MM/dd")
                val newList = mutableListOf<ChatMediaEntity>()
                var lastTime = sdf.format(list.first().datetime)
                newList.add(ChatMediaEntity(true, lastTime))
                list.forEach {
                    val timeStr = sdf.format(it.datetime)
                    if (lastTime != timeStr) {
                        lastTime = timeStr
                        newList.add(ChatMediaEntity(true, timeStr))
                    }
                    newList.add(ChatMediaEntity(false, it))
                }
                newList
            }
            mediaResult.value = ChatMediaWrapper(wrapper, datetime == Long.MAX_VALUE, list.size < ChatConstants.PAGE_SIZE)
        }
    }

    fun observeMessages() : LiveData<List<ChatMessage>> {
        return messageList
    }

    /**
     * The LiveData is updated on every toggle, so observers see each flip even when they only read
     * the value.
     */
    fun toggleSelectMode() {
        selectMode = !selectMode
        selectModeLive.value = selectMode
    }
}
