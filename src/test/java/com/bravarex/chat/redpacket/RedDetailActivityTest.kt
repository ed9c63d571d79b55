/*
 * Opens RedDetailActivity with a route parameter that joins a name, an amount and a time with
 * commas. It checks that each part lands in its own text view. ARouter's tables are registered and
 * ARouter is initialised first, because no dex is scanned in this test.
 */
package com.bravarex.chat.redpacket

import android.content.Intent
import android.widget.TextView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.biz.R
import com.bravarex.chat.redpacket.ui.RedDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RedDetailActivityTest {

    @Before
    fun start() {
        // As ChatApplication does: ARouter's own tables by hand (no dex to scan), then init.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        listOf("Root\$\$arouterapi", "Providers\$\$arouterapi").forEach {
            // The backslashed and bare $$ pairs are literal, so for Root this registers
            // com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi. register is private
            // and static, hence setAccessible and a null receiver.
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$$it")
        }
        ARouter.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun receiptShowsNameAmountAndTimeFromTheRouteParameter() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RedDetailActivity::class.java)
            .putExtra("param_red_content", "Alice,0.5 BNB,2026-12-14 10:00")
        val activity = Robolectric.buildActivity(RedDetailActivity::class.java, intent).setup().get()

        assertEquals("Alice", activity.findViewById<TextView>(R.id.tv_in_name).text.toString())
        assertEquals("0.5 BNB", activity.findViewById<TextView>(R.id.tv_amount).text.toString())
        assertEquals("2026-12-14 10:00", activity.findViewById<TextView>(R.id.tv_time).text.toString())
    }
}
