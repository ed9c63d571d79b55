/*
 * Feeds scan results into QRScanActivity and checks where each kind of text leads. A user code
 * opens the contact page, a group link the join screen and a URL the dapp page; anything else is
 * copied and a toast is shown. Most tests call onResultCallback directly, but one goes through
 * onPreviewFrame with a built NV21 frame, so decoding runs too. scanInto covers screens that start
 * the scanner for a result: the scanner's result is handed back through receiveResult. pointAt
 * runs before each scan, so awaitStarted can return the intent the scan started.
 */
package com.bravarex.chat.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.net.Uri
import android.widget.EditText
import app.module.Constants
import com.bravarex.chat.biz.R
import com.bravarex.chat.contact.ContactInfoActivity
import com.bravarex.chat.group.JoinGroupInfoActivity
import com.bravarex.chat.login.words.ImportAccountActivity
import com.bravarex.chat.wallet.ui.transactions.TransferActivity
import com.bravarex.widget.CustomTitleBar
import com.bravarex.chat.search.DappActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import router.RouterTestSupport

@RunWith(RobolectricTestRunner::class)
class QRScanActivityTest {

    /** The camera is allowed, as the user allows it on the scan screen's first start. */
    @Before
    fun allowCamera() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)

    /** A scanned code as the scan screen takes it (opened with no extras, as the contact page does). */
    private fun scan(text: String) = RuntimeEnvironment.getApplication().let { app ->
        RouterTestSupport.pointAt(app)
        // use closes the controller once the callback has run; the started intent is read
        // afterwards.
        Robolectric.buildActivity(QRScanActivity::class.java).setup().use { it.get().onResultCallback(text) }
        // !! fails the test when the scan started nothing.
        RouterTestSupport.awaitStarted(app)!!
    }

    @Test
    fun aUserCodeOpensTheContactAndAGroupCardTheJoinScreen() {
        // The contact page's address extra is the text after Constants.QR_PREFIX.
        val user = scan("${Constants.QR_PREFIX}1AliceAddress")
        assertEquals(ContactInfoActivity::class.java.name, user.component?.className)
        assertEquals("1AliceAddress", user.getStringExtra("address"))

        // the content GroupQRCodeActivity draws for group 42 of https://chat.example
        val group = scan("${Constants.qrPrefix}&server=${Uri.encode("https://chat.example")}&groupId=42&inviterId=1Bob")
        assertEquals(JoinGroupInfoActivity::class.java.name, group.component?.className)
        // The server was URL-encoded in the query and must arrive decoded.
        assertEquals("https://chat.example", group.getStringExtra("server"))
        // groupId arrives as a long parsed from the query value "42"; the 0 default would show if
        // it were missing.
        assertEquals(42L, group.getLongExtra("groupId", 0))
        assertEquals("1Bob", group.getStringExtra("inviterId"))
    }

    @Test
    fun aUserCodeSeenByTheCameraOpensTheContact() {
        val app = RuntimeEnvironment.getApplication()
        RouterTestSupport.pointAt(app)
        // an NV21 preview frame of the code: its luminance plane, then the chroma at mid grey
        val size = 240
        val matrix = QRCodeWriter().encode("${Constants.QR_PREFIX}1AliceAddress", BarcodeFormat.QR_CODE, size, size)
        // For size 240 the array holds 240*240 = 57600 luma bytes and then 28800 chroma bytes,
        // 86400 in all. Index i below 57600 is pixel (i % 240, i / 240): a set matrix bit gives 0
        // (black) and a clear bit gives 255 (white).
        val frame = ByteArray(size * size * 3 / 2) { i -> (if (i >= size * size) 128 else if (matrix[i % size, i / size]) 0 else 255).toByte() }
        @Suppress("DEPRECATION")
        val camera = Camera.open().apply { parameters = parameters.apply { setPreviewSize(size, size) } }
        Robolectric.buildActivity(QRScanActivity::class.java).setup().get().onPreviewFrame(frame, camera)

        val contact = RouterTestSupport.awaitStarted(app)!!
        assertEquals(ContactInfoActivity::class.java.name, contact.component?.className)
        assertEquals("1AliceAddress", contact.getStringExtra("address"))
    }

    @Test
    fun aUrlOpensTheDappPageAndPlainTextIsCopiedAsNotRecognised() {
        val page = scan("https://chat.example/page")
        assertEquals(DappActivity::class.java.name, page.component?.className)
        assertEquals("https://chat.example/page", page.getStringExtra("url"))

        val app = RuntimeEnvironment.getApplication()
        // Plain text starts nothing, so awaitStarted is not called; the result is read from the
        // clipboard and the toast.
        Robolectric.buildActivity(QRScanActivity::class.java).setup().use { it.get().onResultCallback("hello, just words") }
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("hello, just words", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(app.getString(R.string.biz_tips_qr_unrecongnize), ShadowToast.getTextOfLatestToast())
    }

    /** The scan that [screen]'s button starts returns [text]; the text the screen shows in [field] afterwards. */
    private fun scanInto(screen: Activity, button: android.view.View, field: Int, text: String): String {
        val app = RuntimeEnvironment.getApplication()
        RouterTestSupport.pointAt(app)
        button.performClick()
        val started = RouterTestSupport.awaitStarted(app)!!
        // The started intent is the failure message, so a wrong target shows its full contents.
        assertEquals(started.toString(), QRScanActivity::class.java.name, started.component?.className)
        // The scanner is built from the very intent the button started, keeping the extras the
        // screen put in it.
        val scanner = Robolectric.buildActivity(QRScanActivity::class.java, started).setup().get()
        scanner.onResultCallback(text)
        // receiveResult finds the request that screen made with started and delivers the scanner's
        // result code and intent to it, as if the scanner had returned.
        shadowOf(screen).receiveResult(started, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        return screen.findViewById<EditText>(field).text.toString()
    }

    @Test
    fun theImportAndTransferScreensScanIntoTheirFields() {
        // Twelve words, passed to the import field as one space-separated string.
        val words = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
        val import = Robolectric.buildActivity(ImportAccountActivity::class.java).setup().get()
        val titleBar = import.findViewById<CustomTitleBar>(com.bravarex.chat.R.id.ctb_title)
        // The scan action is the title bar's right view, so it must be visible before it is
        // clicked.
        assertTrue(titleBar.isRightVisible())
        assertEquals(words, scanInto(import, titleBar.getRightView(), com.bravarex.chat.R.id.et_mnem, words))

        // An empty Intent gives the screen a non-null intent with no extras.
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, Intent()).setup().get()
        val address = "1KSBd17H7ZK8iT37aJztFB22XGwsPTdwE4"
        // The transfer screen's scan button comes from its view binding, and the address field id
        // comes from the wallet module's R.
        assertEquals(address, scanInto(transfer, transfer.binding.scanButton, com.bravarex.chat.wallet.R.id.et_to_address, address))
    }
}
