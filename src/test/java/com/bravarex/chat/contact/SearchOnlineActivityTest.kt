/*
 * Tests the my-account QR sheet of SearchOnlineActivity. Koin holds only a proxy LoginController
 * that reports a fixed address. The test checks the shortened address on the sheet, the clipboard
 * contents after copy and the copy button's new label.
 */
package com.bravarex.chat.contact

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import chat.session.LoginController
import com.bravarex.chat.R
import com.bravarex.chat.ui.SearchOnlineActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SearchOnlineActivityTest {

    private val address = "1AbCdEfGhIjKlMnOpQrStUv"

    @Before
    fun start() {
        // The session is only asked for the logged-in account's address.
        val login = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoginController::class.java)) { _, m, _ ->
            if (m.name == "getToken") address else null
        } as LoginController
        stopKoin()
        startKoin { modules(module { single { login } }) }
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun myAccountOpensTheQrSheetWhoseCopyPutsTheAddressOnTheClipboard() {
        val activity = Robolectric.buildActivity(SearchOnlineActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.ll_my_account).performClick()

        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        // The sheet shortens the address to its first 6 and last 5 characters: "1AbCdE", then
        // "...", then "rStUv".
        assertEquals("1AbCdE...rStUv", sheet.findViewById<TextView>(R.id.tv_address).text.toString())
        val copy = sheet.findViewById<TextView>(R.id.btn_copy)
        copy.performClick()

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard holds the full address, not the shortened text shown on the sheet.
        assertEquals(address, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // After copying, the button's label changes to the copied string.
        assertEquals(activity.getString(R.string.chat_copied), copy.text.toString())
    }
}
