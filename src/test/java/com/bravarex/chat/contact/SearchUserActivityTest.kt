/*
 * One Robolectric test of the user search, run against a StubbedChat. A search is triggered
 * through the search field's IME action. An unknown address leads to the empty status, and Bob's
 * address shows a row with the nickname stored on the stub. Clicking the row routes to the contact
 * page, and the test reads that intent back through RouterTestSupport.
 */
package com.bravarex.chat.contact

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.bravarex.chat.R
import com.bravarex.chat.biz.widget.ChatSearchView
import com.bravarex.chat.ui.SearchUserActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import router.RouterTestSupport

/** Finding a user by address on the user search and opening the user's page. */
@RunWith(RobolectricTestRunner::class)
class SearchUserActivityTest {

    /**
     * A new account and stub for each test instance; the account is stopped after the test.
     */
    private val chat = StubbedChat()
    private val bob = "1BobAddress"

    @After
    fun stop() = chat.stop()

    @Test
    fun aUserFoundByAddressOpensItsContactPage() {
        val app = RuntimeEnvironment.getApplication()
        // Lets the intent started by the row click be read back with awaitStarted.
        RouterTestSupport.pointAt(app)
        chat.server.setProfileField(bob, "nickname", "Bob")
        val screen = Robolectric.buildActivity(SearchUserActivity::class.java).setup().get()
        val search = screen.findViewById<ChatSearchView>(R.id.sv_search).focusView
        // An address the contract has never seen is no user.
        search.setText("1NobodyAddress")
        // The search starts on the keyboard's search action, not as the text changes.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val status = screen.findViewById<com.bravarex.widget.MultiStatusLayout>(R.id.statusLayout)
        // The empty status is how the screen shows that the address is no user.
        chat.waitFor("no user") { status.status == com.bravarex.widget.MultiStatusLayout.STATUS_EMPTY }
        search.setText(bob)
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = screen.findViewById<View>(R.id.rl_list)
        // The address view is filled only once the result arrives, so a non-empty address marks
        // the end of the search.
        chat.waitFor("the user") { found.findViewById<TextView>(R.id.tv_address).text.isNotEmpty() }
        assertEquals("Bob", found.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(bob, found.findViewById<TextView>(R.id.tv_address).text.toString())

        found.performClick()
        val page = RouterTestSupport.awaitStarted(app)!!
        assertEquals(ContactInfoActivity::class.java.name, page.component?.className)
        // The row passes the found address to the contact page as its "address" extra.
        assertEquals(bob, page.getStringExtra("address"))
    }
}
