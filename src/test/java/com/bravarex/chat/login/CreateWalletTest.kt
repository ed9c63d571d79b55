/*
 * Checks the wallet-creation form's validation. Each call of fill sets all three fields and taps
 * OK, and each case breaks exactly one rule, so the latest toast names the check that refused it.
 * The last assertion shows that none of the refused submissions started the mnemonic screen.
 */
package com.bravarex.chat.login

import android.widget.EditText
import com.bravarex.chat.R
import com.bravarex.chat.login.words.CreateWalletActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreateWalletTest {

    @Test
    fun passwordsThatDifferOrAreWeakAreRefusedBeforeTheMnemonicIsMade() {
        val activity = Robolectric.buildActivity(CreateWalletActivity::class.java).setup().get()
        fun fill(name: String, first: String, second: String) {
            activity.findViewById<EditText>(R.id.et_wallet_name).setText(name)
            activity.findViewById<EditText>(R.id.et_password).setText(first)
            activity.findViewById<EditText>(R.id.et_password_again).setText(second)
            activity.findViewById<android.view.View>(R.id.btn_ok).performClick()
        }

        // The two passwords here match and pass the strength check, so the empty name alone brings
        // up the name toast.
        fill("", "abc12345", "abc12345")
        assertEquals(activity.getString(R.string.str_wa_name), ShadowToast.getTextOfLatestToast())

        // Eight letters with no digit, typed twice, are refused as weak. "abc12345" passes that
        // check in the next case, which differs only in its last digit.
        fill("main", "abcdefgh", "abcdefgh")
        assertEquals(activity.getString(R.string.chat_tips_update_encrypt_pwd5), ShadowToast.getTextOfLatestToast())

        fill("main", "abc12345", "abc12346")
        assertEquals(activity.getString(R.string.chat_tips_update_encrypt_pwd6), ShadowToast.getTextOfLatestToast())
        // no mnemonic screen was opened
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
