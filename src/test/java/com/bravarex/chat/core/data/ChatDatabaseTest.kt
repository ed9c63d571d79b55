/*
 * A Robolectric test of the chat database. It restarts Koin with only a Gson definition, stores
 * two messages through the message DAO, reads one back by logId and runs a full-text search over
 * the stored content. Afterwards it closes the shared database, clears the holder and stops Koin,
 * so other tests start without these rows or this Koin setup.
 */
package com.bravarex.chat.core.data

import app.storage.DatabaseHolder
import com.google.gson.Gson
import com.bravarex.chat.core.data.po.MessageContent
import com.bravarex.chat.core.data.po.MessagePO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatDatabaseTest {

    @Before
    fun start() {
        // startKoin throws if Koin is already running, so the running instance is stopped first.
        stopKoin() // the app's Application (ChatApplication) has started Koin with the injectors built so far
        // the converters take Gson from Koin; CoreInjector, which defines it in the app, is not built yet
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(module { single { Gson() } }) }
    }

    @After
    fun stop() {
        DatabaseHolder.opened?.close()
        DatabaseHolder.opened = null
        stopKoin()
    }

    /**
     * logId n gives msgId "m" followed by n and a datetime of 1000 + n. For example, message(1, …)
     * is "m1" at 1001.
     */
    private fun message(logId: Long, text: String) =
        MessagePO(logId, "m$logId", 0, "alice", "bob", 1000L + logId, 0, 1, MessageContent(content = text), null, null)

    @Test
    fun storedMessagesAreReadBackAndFoundByFullTextSearch() = runBlocking {
        val db = DatabaseHolder.getDatabase()
        db.messageDao().insertMessage(message(1, "hello wallet"))
        db.messageDao().insertMessage(message(2, "good night"))

        assertEquals("hello wallet", db.messageDao().getMessageByLogId(1)?.msg?.content)
        // Only message 1's "hello wallet" contains the word. The result is cast to List<*> and
        // each hit to ChatMessage so that its msgId can be compared.
        val hits = db.getChatMessageSearchDao().searchAllMessages("wallet") as List<*>
        assertEquals(listOf("m1"), hits.map { (it as com.bravarex.chat.core.data.model.ChatMessage).msgId })
    }
}
