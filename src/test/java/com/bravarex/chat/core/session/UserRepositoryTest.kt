/*
 * Checks that UserRepository.getUserInfo stores the remote profile merged with the backup contact
 * details, and that a later fetch whose backup call fails keeps those details. The remote
 * ChatDataSource always returns alice with one chat server. The backup API is a proxy that answers
 * only fetchBackupByAddress, wrapped in ForwardingDataSource. Both repositories write into the one
 * database from DatabaseHolder, so the second fetch lands on the row the first one created.
 */
package com.bravarex.chat.core.session

import app.contract2.ForwardingDataSource
import app.session.data.UserRepository
import app.storage.DatabaseHolder
import app.transaction.BackupApi
import chat.session.ChatDataSource
import chat.session.UserInfo
import com.bravarex.chat.core.data.bean.BackupMnemonic
import com.bravarex.chat.core.data.bean.ChatQuery
import com.bravarex.chat.core.data.bean.Field
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.google.gson.Gson
import com.seltavex.architecture.data.Result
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
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {

    @Before
    fun start() {
        stopKoin()
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(module { single { Gson() } }) }
    }

    @After
    fun stop() {
        DatabaseHolder.opened?.close()
        DatabaseHolder.opened = null
        stopKoin()
    }

    /** The backup server answers fetchBackupByAddress with [answer]; no other call is expected. */
    private fun backup(answer: Result<BackupMnemonic?>) = ForwardingDataSource(
        Proxy.newProxyInstance(BackupApi::class.java.classLoader, arrayOf(BackupApi::class.java)) { _, m, _ ->
            if (m.name == "fetchBackupByAddress") answer else error("unexpected ${m.name}")
        } as BackupApi
    )

    /**
     * Echoes the address and pubKey it receives, so the stored public key is the "pk1" passed to
     * getUserInfo. No phone or email is set here.
     */
    private val remote = object : ChatDataSource {
        override suspend fun getUserInfo(address: String, pubKey: String, query: ChatQuery): Result<UserInfo> =
            Result.Success(
                UserInfo.Builder(address).setNickname("alice").setPubKey(pubKey)
                    .setChatServers(mutableListOf(Server("1", "default", "ws://127.0.0.1:1"))).build()
            )
        // setUserInfo and modifyServerGroup throw, so a fetch must never write back to the server.
        override suspend fun setUserInfo(fields: List<Field>): Result<String> = error("not expected")
        override suspend fun modifyServerGroup(serverGroups: List<ServerGroupInfo>): Result<String> = error("not expected")
    }

    @Test
    fun fetchedUserIsStoredWithBackupPhoneAndKeepsItWhenBackupFails() = runBlocking {
        val query = ChatQuery("chat", "GetUser", mapOf("mainAddress" to "addr1"))
        // The phone and email asserted below come only from this backup answer.
        val found = BackupMnemonic("addr1", "13800000000", "a@b.c", null)
        UserRepository(remote, backup(Result.Success(found))).getUserInfo("addr1", "pk1", query)

        // A second fetch whose backup lookup returns Error("offline"). The phone and email from
        // the first fetch must still be on the row afterwards.
        UserRepository(remote, backup(Result.Error("offline"))).getUserInfo("addr1", "pk1", query)

        // The row is read directly from the DAO, so the assertions check what was persisted, not
        // what was returned.
        val stored = DatabaseHolder.getDatabase().userInfoDao().getUserInfo("addr1")!!
        assertEquals("alice", stored.nickname)
        assertEquals("pk1", stored.publicKey)
        assertEquals("13800000000", stored.phone)
        assertEquals("a@b.c", stored.email)
        // The stored servers are the remote UserInfo's chat servers, mapped to their addresses.
        assertEquals(listOf("ws://127.0.0.1:1"), stored.servers.map { it.address })
    }
}
