package com.bravarex.chat.contact

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import app.storage.DatabaseHolder
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.core.data.po.FriendUser
import com.bravarex.chat.core.data.po.toPO
import com.bravarex.chat.ui.EditUserRemarkActivity
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditUserRemarkActivityTest {

    @Before
    fun start() {
        stopKoin() // the app has started Koin; the database converters only need Gson
        DatabaseHolder.opened?.close() // the session opened it at start, with the app's Koin
        DatabaseHolder.opened = null
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(module { single { Gson() } }) }
        // As ChatApplication does: ARouter's own tables by hand (no dex to scan), then init.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        listOf("Root\$\$arouterapi", "Providers\$\$arouterapi").forEach {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$$it")
        }
        ARouter.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        DatabaseHolder.opened?.close()
        DatabaseHolder.opened = null
        stopKoin()
    }

    @Test
    fun theNewRemarkIsStoredForTheFriendAndTheScreenCloses() {
        val db = DatabaseHolder.getDatabase()
        runBlocking {
            db.friendUserDao().insertFriendUsers(listOf(FriendUser.Builder("addr-bob").setNickname("bob").build().toPO()))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), EditUserRemarkActivity::class.java)
            .putExtra("address", "addr-bob")
            .putExtra("remark", "Bobby")
        val activity = Robolectric.buildActivity(EditUserRemarkActivity::class.java, intent).setup().get()

        val remark = activity.findViewById<EditText>(R.id.et_remark)
        assertEquals("Bobby", remark.text.toString())
        remark.setText("Robert")
        assertEquals("6/20", activity.findViewById<TextView>(R.id.tv_remark_count).text.toString())
        activity.findViewById<TextView>(R.id.tv_submit).performClick()

        // The remark is written off the main thread; the screen closes once it is stored.
        val deadline = System.currentTimeMillis() + 5000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
        assertEquals("Robert", runBlocking { db.friendUserDao().getFriendUser("addr-bob")?.remark })
    }
}
