/*
 * Runs the DApp browser screen against a stub BSC node and plays the page's side of its wallet
 * bridge. page sends a request through the web view's _dsbridge JavaScript interface. answer polls
 * the last JavaScript the screen evaluated for the response to that id, and typePassword fills the
 * password dialog. signer recovers the address that made a signature, so it can be compared with
 * the wallet's. Each test starts the node on the class-wide port, imports the same wallet and
 * opens DappActivity on a fixed page. The tests cover accounts, personal and typed-data signing, a
 * refused signature, and value transfers on the default chain and on chain 3345.
 */
package com.bravarex.chat.search

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bravarex.chat.R
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.WalletConfiguration
import com.bravarex.wallet.sdk.db.entity.Coin
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.crypto.StructuredDataEncoder
import org.web3j.utils.Numeric
import stubserver.BscNode
import java.math.BigInteger
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class DappActivityTest {

    companion object {
        // The DApp browser reads its BSC node once, when its class loads: one port for the whole class.
        val port = ServerSocket(0).use { it.localPort }
    }

    private val node = BscNode(false)
    private lateinit var dapp: DappActivity
    private lateinit var address: String

    @Before
    fun start() {
        node.start(port)
        System.setProperty("redpacket.bscRpcUrl", node.url())
        runBlocking {
            BWallet.get().importWallet(WalletConfiguration().apply {
                mnemonic = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
                walletName = "main"
                password = "secret123"
                user = "alice"
                coins = listOf(Coin().apply { chain = "BNB"; name = "BNB"; platform = "bnb" })
            })
        }
        // single() requires the wallet to hold exactly the one BNB coin, and its address is what
        // the page must get back.
        address = BWallet.get().getAllCoins().single().address
        // what the explore tab's app dialog passes to /main/app_dapp
        val intent = Intent(RuntimeEnvironment.getApplication(), DappActivity::class.java)
            .putExtra("name", "Swap").putExtra("url", "http://127.0.0.1:1/swap").putExtra("icon", "")
        dapp = Robolectric.buildActivity(DappActivity::class.java, intent).setup().get()
    }

    @After
    fun stop() {
        node.stop()
    }

    /** What the page's window.ethereum.request sends through the web view's _dsbridge interface. */
    private fun page(id: String, method: String, params: JSONArray) {
        // Robolectric's shadow keeps the objects added with addJavascriptInterface, so the bridge
        // is reached by name without any page script running.
        val bridge = shadowOf(dapp.binding.webView).getJavascriptInterface("_dsbridge")
        // Reflection reaches call on whatever class the bridge object has, and setAccessible lets
        // it be invoked from here.
        val call = bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
        val request = JSONObject().put("id", id).put("method", method).put("params", params)
        // The request is wrapped under data, and the method name passed is ethereum.request.
        call.invoke(bridge, "ethereum.request", JSONObject().put("data", request).toString())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The answer the page got for request id, waiting for the background work. */
    private fun answer(id: String): String {
        val end = System.currentTimeMillis() + 20000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val js = shadowOf(dapp.binding.webView).lastEvaluatedJavascript ?: ""
            // A success reads window.ethereum._onResponse('id', result, null), and the result is
            // cut from between the prefix and the trailing , null). Only the latest evaluated
            // script is looked at.
            if (js.startsWith("window.ethereum._onResponse('$id', ")) return js.removePrefix("window.ethereum._onResponse('$id', ").substringBefore(", null)")
            // After 20 seconds the failure carries the last script seen, to show what came
            // instead.
            if (System.currentTimeMillis() > end) throw AssertionError("no answer to $id, last: $js")
            Thread.sleep(20)
        }
    }

    /** Types the password into the dialog the screen shows and confirms it. */
    private fun typePassword(password: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // edit searches the view tree depth first and returns the first EditText, so the field can
        // sit at any depth in the dialog's layout.
        fun edit(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(dialog.window!!.decorView)!!.setText(password)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun signer(hash: ByteArray, signature: String): String {
        val sig = Numeric.hexStringToByteArray(signature.trim('"'))
        // The 65 bytes are r (0–31), s (32–63) and v (64). Keys.getAddress on the recovered key
        // gives 40 hex digits without 0x, hence the prefix.
        val data = Sign.SignatureData(sig[64], sig.copyOfRange(0, 32), sig.copyOfRange(32, 64))
        return "0x" + Keys.getAddress(Sign.signedMessageHashToKey(hash, data))
    }

    @Test
    fun thePageGetsTheWalletAccountAndItsSignaturesAfterThePassword() {
        page("1", "eth_requestAccounts", JSONArray())
        // The accounts answer is a JSON array holding the wallet's one address.
        assertEquals("[\"$address\"]", answer("1"))

        page("2", "personal_sign", JSONArray().put("0x68656c6c6f").put(address))
        typePassword("secret123")
        val message = Numeric.hexStringToByteArray("0x68656c6c6f")
        // getEthereumMessageHash adds the standard signed-message prefix before hashing, as
        // personal_sign does. The comparison uses lowercase because Keys.getAddress returns
        // lowercase hex.
        assertEquals(address.lowercase(), signer(Sign.getEthereumMessageHash(message), answer("2")))

        val typed = JSONObject("""{"types":{"EIP712Domain":[{"name":"name","type":"string"},{"name":"chainId","type":"uint256"},{"name":"verifyingContract","type":"address"}],
            "PermitSingle":[{"name":"details","type":"PermitDetails"},{"name":"spender","type":"address"},{"name":"sigDeadline","type":"uint256"}],
            "PermitDetails":[{"name":"token","type":"address"},{"name":"amount","type":"uint160"},{"name":"expiration","type":"uint48"},{"name":"nonce","type":"uint48"}]},
            "primaryType":"PermitSingle","domain":{"name":"Permit2","chainId":56,"verifyingContract":"0x000000000022d473030f116ddee9f6b43ac78ba3"},
            "message":{"details":{"token":"0x55d398326f99059ff775485246999027b3197955","amount":"1000","expiration":"1900000000","nonce":"0"},
            "spender":"0x13f4ea83d0bd40e75c8222255bc855a974568dd4","sigDeadline":"1900000000"}}""").toString()
        // The params are the address, then the typed data as a JSON string. The approve dialog's
        // Next comes before the password.
        page("3", "eth_signTypedData_v4", JSONArray().put(address).put(typed))
        dapp.metaApproveDialog!!.findViewById<View>(R.id.btn_next)!!.performClick()
        typePassword("secret123")
        // hashStructuredData gives the EIP-712 digest of the typed data, so the recovered signer
        // must again be the wallet.
        assertEquals(address.lowercase(), signer(StructuredDataEncoder(typed).hashStructuredData(), answer("3")))
    }

    @Test
    fun aSignatureCancelledAtThePasswordIsRefusedWith4001AndALaterOneStillSigns() {
        page("4", "personal_sign", JSONArray().put("0x68656c6c6f").put(address))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Cancelling needs no background work, so a single idle is enough before the reply is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val refusal = shadowOf(dapp.binding.webView).lastEvaluatedJavascript
        assertTrue(refusal, refusal.startsWith("window.ethereum._onResponse('4', null, "))
        // An error reply has null as its result and the error object last; 4001 is that object's
        // code.
        assertEquals(4001, JSONObject(refusal.substringAfter(", null, ").removeSuffix(")")).getInt("code"))

        page("5", "personal_sign", JSONArray().put("0x68656c6c6f").put(address))
        // A request made after a refusal still gets its password dialog and a valid signature.
        typePassword("secret123")
        assertEquals(address.lowercase(), signer(Sign.getEthereumMessageHash(Numeric.hexStringToByteArray("0x68656c6c6f")), answer("5")))
    }

    /** The page sends 0.01 of the chain's coin to [to], confirmed by the pay dialog's Next and the password: the amount the dialog showed, and the answer. */
    private fun sendFromThePage(id: String, to: String): Pair<String, String> {
        // 0x2386f26fc10000 is 10^16, that is 0.01 of a coin with 18 decimals, which the balance
        // checks below confirm.
        page(id, "eth_sendTransaction", JSONArray().put(JSONObject().put("from", address).put("to", to).put("value", "0x2386f26fc10000")))
        val shown = dapp.metaPayDialog!!.findViewById<TextView>(R.id.tv_value)!!.text.toString()
        dapp.metaPayDialog!!.findViewById<View>(R.id.btn_next)!!.performClick()
        val end = System.currentTimeMillis() + 10000
        // Next leads to the password dialog after background work. The loop waits, for up to 10
        // seconds, until the latest dialog is no longer the pay dialog.
        while (ShadowDialog.getLatestDialog() == dapp.metaPayDialog && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        typePassword("secret123")
        // The answer is a quoted transaction hash, so its quotes are trimmed.
        return shown to answer(id).trim('"')
    }

    @Test
    fun aTransactionOfThePageIsSignedAndSentToTheBscNode() {
        node.fund(address, BigInteger.TEN.pow(18))
        val to = "0x13f4ea83d0bd40e75c8222255bc855a974568dd4"
        val (shown, hash) = sendFromThePage("4", to)
        // 66 characters is 0x plus 64 hex digits, which is a 32-byte hash.
        assertEquals("0.01BNB" to 66, shown to hash.length)
        // The recipient holds exactly the 10^16 sent. The 25200 checked next is 21000, the gas of
        // a plain value transfer, plus a fifth (4200).
        assertEquals(BigInteger.TEN.pow(16), node.balanceOf(to))
        // the node's estimate and a fifth more, not a fixed limit
        assertEquals(BigInteger.valueOf(25200), dapp.cGas)
    }

    @Test
    fun onChain3345ATransactionIsSentToItsNode() {
        // A second node, built with 3345, runs beside the class's node on its own free port.
        val bub = BscNode(false, BscNode.RED_PACKET_CONTRACT, 3345).apply { start(0) }
        // The browser reads dapp.bubRpcUrl for this chain. The finally block clears it and stops
        // the node, so later tests see neither.
        System.setProperty("dapp.bubRpcUrl", bub.url())
        try {
            bub.fund(address, BigInteger.TEN.pow(18))
            // 0xd11 is 3345 in hex: 13·256 + 1·16 + 1.
            page("5", "wallet_switchEthereumChain", JSONArray().put(JSONObject().put("chainId", "0xd11")))
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Once the confirm dialog is accepted, the switch answers with JSON null.
            assertEquals("null", answer("5"))
            val to = "0x13f4ea83d0bd40e75c8222255bc855a974568dd4"
            val (shown, hash) = sendFromThePage("6", to)
            // The pay dialog names the switched chain's coin, BUB, and the transfer lands on bub
            // instead of the class's node.
            assertEquals("0.01BUB" to 66, shown to hash.length)
            assertEquals(BigInteger.TEN.pow(16), bub.balanceOf(to))
        } finally {
            System.clearProperty("dapp.bubRpcUrl")
            bub.stop()
        }
    }
}
