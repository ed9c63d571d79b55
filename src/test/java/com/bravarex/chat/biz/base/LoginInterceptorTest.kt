/*
 * Calls LoginInterceptor directly, without starting any activity. ARouter is initialised after its
 * generated tables are registered by reflection. Each route call then restarts Koin with a
 * hand-made Session, so the interceptor gets that session as the LoginController. The outcome is
 * read right after process returns, so the interceptor must answer on the calling thread.
 * ServerConfig's keys are shared state: the test clears them first and fills them before the last
 * case.
 */
package com.bravarex.chat.biz.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.session.data.ServerConfig
import chat.session.LoginController
import chat.session.UserInfo
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.core.data.bean.Field
import com.bravarex.chat.core.data.bean.Server
import com.seltavex.architecture.Arch
import com.seltavex.architecture.data.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The login check on routes marked extra 1: it lets a route through only for a local account
 * whose keys are both saved, releases a session without them, and stops the route without an
 * account.
 */
@RunWith(RobolectricTestRunner::class)
class LoginInterceptorTest {

    /** The session as far as the interceptor asks it (LoginDelegateImpl is not built yet). */
    private class Session(address: String) : LoginController {
        /**
         * Set only by performLogout, so it shows whether the interceptor released the session.
         */
        var released = false
        override val current: LiveData<UserInfo> =
            MutableLiveData(UserInfo(address, "alice", "", "", null, null, emptyList(), emptyMap()))
        override val servers: LiveData<List<Server>> = MutableLiveData(emptyList())
        override fun getServerInfo(): ServerConfig = ServerConfig.getInstance()
        override suspend fun loginSuspend(name: String, publicKey: String, privateKey: String, mnemonic: String, password: String) = Unit
        override suspend fun loginSuspendCache(name: String, publicKey: String, privateKey: String, mnemonic: String, password: String) = Unit
        override suspend fun logoutSuspend() = Unit
        override fun performLogout() {
            released = true
        }
        /**
         * Logged-in state and the LiveData both come from hasLocalAccount, so they depend only on
         * the UserInfo built from the given address.
         */
        override fun isLoggedIn(): Boolean = hasLocalAccount()
        override fun getLoggedInLiveData(): LiveData<Boolean> = MutableLiveData(hasLocalAccount())
        override fun updateInfo(block: (UserInfo) -> Unit) = Unit
        override fun updateInfo() = Unit
        /**
         * Every upload fails with an error.
         */
        override suspend fun uploadFields(fields: List<Field>): Result<String> = Result.Error(Exception("not served"))
        override fun hasLocalAccount(): Boolean = current.value?.isLogin ?: false
        /**
         * The token is the session's address, or null when there is no current user.
         */
        override fun getToken(): String? = current.value?.address
    }

    /**
     * Holds the name of the last callback made, or "" if none was made; the test compares these
     * strings.
     */
    private class Outcome : InterceptorCallback {
        var result = ""
        override fun onContinue(postcard: Postcard?) {
            result = "continue"
        }

        override fun onInterrupt(exception: Throwable?) {
            result = "interrupt"
        }
    }

    @Before
    fun start() {
        Arch.init(RuntimeEnvironment.getApplication(), false)
        // As the app does: ARouter's own tables by hand (no dex to scan), then init.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        listOf("Root\$\$arouterapi", "Providers\$\$arouterapi").forEach {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$$it")
        }
        // Init comes after registration, so the tables are already in place when ARouter loads
        // them.
        ARouter.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        stopKoin()
    }

    private fun route(session: Session, extra: Int): String {
        // Stop then start, so each call sees only the session passed in.
        stopKoin()
        startKoin { modules(module { single<LoginController> { session } }) }
        // The path and group stay fixed; the extra is the only value the cases vary.
        val postcard = Postcard("/main/wallet_manage", "main").apply { setExtra(extra) }
        val outcome = Outcome()
        LoginInterceptor().process(postcard, outcome)
        return outcome.result
    }

    @Test
    fun routesNeedingLoginPassOnlyWithBothKeys() {
        // Empty keys: no case below has saved keys until setKeys fills them.
        ServerConfig.getInstance().setKeys("", "", "")
        // With no address, a route with extra 1 stops, and one with extra 0 passes without any
        // check.
        assertEquals("interrupt", route(Session(""), 1))
        assertEquals("continue", route(Session(""), 0))

        val withoutKeys = Session("addr-1")
        // An address but no saved keys: the route stops and the session is released.
        assertEquals("interrupt", route(withoutKeys, 1))
        assertEquals(true, withoutKeys.released)

        // All three values are filled, the last one matching the session's address.
        ServerConfig.getInstance().setKeys("pub-1", "priv-1", "addr-1")
        val withKeys = Session("addr-1")
        assertEquals("continue", route(withKeys, 1))
        // A route that passes leaves the session unreleased.
        assertEquals(false, withKeys.released)
    }
}
