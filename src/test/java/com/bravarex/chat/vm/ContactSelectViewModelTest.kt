/*
 * Fills the database with two friends and one group, then checks the list that
 * ContactSelectViewModel publishes when sourceType is 3. Koin is restarted before each test with
 * only a Gson single. Afterwards the opened database is closed and cleared, so nothing carries
 * over. The model's list arrives later, so the test observes resultList and idles the main looper
 * in a loop until a value comes or 5 s pass.
 */
package com.bravarex.chat.vm

import android.os.Looper
import app.model.ContactItem
import app.storage.DatabaseHolder
import chat.session.LoginController
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.core.data.po.FriendUserPO
import com.bravarex.chat.core.data.po.GroupInfo
import com.google.gson.Gson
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
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ContactSelectViewModelTest {

    @Before
    fun start() {
        // stopKoin first, because startKoin throws if an earlier test left a context running.
        stopKoin()
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(module { single { Gson() } }) }
    }

    @After
    fun stop() {
        // Closing and nulling the held database keeps this test's data out of the next test.
        DatabaseHolder.opened?.close()
        DatabaseHolder.opened = null
        stopKoin()
    }

    /** The picker's list reads nothing of the login; a bare stand-in is enough. */
    private val noLogin = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoginController::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as LoginController

    @Test
    fun friendsAndGroupsPickerListsFriendsInLetterOrderThenGroups() {
        val db = DatabaseHolder.getDatabase()
        runBlocking {
            // 0xb (bob) is inserted before 0xa (alice), so the alphabetical order in the result
            // comes from the model, not from insertion order.
            db.friendUserDao().insertFriendUsers(listOf(
                FriendUserPO("0xb", "bob", "", "", 1, emptyList(), emptyList(), emptyMap(), ""),
                FriendUserPO("0xa", "alice", "", "", 1, emptyList(), emptyList(), emptyMap(), ""),
            ))
            db.groupDao().insertGroups(listOf(GroupInfo.empty(7L).apply { name = "team"; flag = 1; server = Server("s1", "main", "https://chat.example") }))
        }
        // The list kind is chosen by overriding sourceType; with 3 the expected result holds
        // friends and then groups.
        val model = object : ContactSelectViewModel(noLogin) {
            override val sourceType: Int = 3
        }
        var shown: List<ContactItem>? = null
        model.resultList.observeForever { shown = it }
        val deadline = System.currentTimeMillis() + 5000
        while (shown == null && System.currentTimeMillis() < deadline) {
            // Each pass runs what the background load posted to the main looper; the 20 ms sleep
            // gives that load time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Friends come first, sorted by name, then the group; kind is 2 for each friend row and 3
        // for the group row.
        assertEquals(listOf("alice", "bob", "team"), shown!!.map { it.contact.displayName })
        assertEquals(listOf(2, 2, 3), shown!!.map { it.kind })
    }
}
