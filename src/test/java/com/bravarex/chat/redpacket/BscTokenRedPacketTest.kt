package com.bravarex.chat.redpacket

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.storage.DatabaseHolder
import chat.session.LoginController
import chat.session.TestSession
import chat.session.UserInfo
import com.bravarex.chat.biz.R
import com.bravarex.chat.core.data.bean.ChatTarget
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.core.data.po.FriendUserPO
import com.bravarex.chat.redpacket.ui.BscRedPacketActivity
import com.bravarex.chat.security.VerifyEncryptPasswordDialogFragment
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.WalletConfiguration
import com.bravarex.wallet.sdk.db.entity.Coin
import com.google.android.material.bottomsheet.BottomSheetDialog
import jalvatra.biz.Biz
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import router.RouterTestSupport
import stubserver.BscNode
import java.math.BigInteger

/** A BEP-20 (token) packet from a private chat: picked from the coin sheet, approved, then created on the BSC node stub. */
@RunWith(RobolectricTestRunner::class)
class BscTokenRedPacketTest {

    private val node = BscNode(false)
    private val usdt = "0x55d398326f99059ff775485246999027b3197955"
    private val token = BigInteger.TEN.pow(18)

    @After
    fun stop() {
        DatabaseHolder.opened?.close()
        DatabaseHolder.opened = null
        node.stop()
    }

    private fun waitFor(what: String, condition: () -> Boolean) = RouterTestSupport.waitFor(what, 20000, condition)

    @Test
    fun aTokenPacketIsApprovedCreatedAndItsMessageNamesTheToken() {
        node.start(0)
        System.setProperty("redpacket.bscRpcUrl", node.url())
        node.addToken(usdt, "USDT", 18)
        runBlocking {
            BWallet.get().importWallet(WalletConfiguration().apply {
                mnemonic = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
                walletName = "main"
                password = "secret123"
                user = "alice"
                coins = listOf(Coin().apply { chain = "BNB"; name = "BNB"; platform = "bnb" },
                    Coin().apply { chain = "BNB"; name = "USDT"; platform = "bnb"; contract_address = usdt })
            })
        }
        val from = BWallet.get().getAllCoins().first().address
        node.fund(from, BigInteger.TEN.pow(17))
        node.mint(usdt, from, token.multiply(BigInteger.valueOf(100)))
        loadKoinModules(module(override = true) {
            single<LoginController> { TestSession(UserInfo("1Alice", "alice", "", "02aa", null, null, emptyList(), emptyMap())) }
        })
        val db = DatabaseHolder.getDatabase()
        runBlocking {
            db.friendUserDao().insertFriendUsers(listOf(FriendUserPO("1Bob", "Bob", "", "02bb", FriendUserPO.FRIEND,
                listOf(Server("1", "default", "http://127.0.0.1:1")), emptyList(), emptyMap(), "")))
        }

        val intent = Intent(RuntimeEnvironment.getApplication(), BscRedPacketActivity::class.java)
            .putExtra("target", ChatTarget(0, "1Bob"))
        val screen = Robolectric.buildActivity(BscRedPacketActivity::class.java, intent).setup().get()
        val symbol = screen.findViewById<TextView>(R.id.tv_token_symbol)
        waitFor("the wallet's BNB to be picked") { symbol.text.toString() == "BNB" }
        // the coin sheet names the token's contract; its balance is the node's
        screen.findViewById<android.view.View>(R.id.ll_token).performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val coins = sheet.findViewById<RecyclerView>(R.id.rv_coins)!!
        coins.measure(0, 0); coins.layout(0, 0, 1080, 1920)
        val row = (0 until coins.childCount).map { coins.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_symbol).text.toString() == "USDT" }
        assertEquals("Contract: 0x55d3…197955", row.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("100", row.findViewById<TextView>(R.id.tv_balance).text.toString())
        row.performClick()
        assertEquals("USDT", symbol.text.toString())

        screen.findViewById<EditText>(R.id.et_amount).setText("5")
        screen.findViewById<EditText>(R.id.et_remark).setText("tokens for bob")
        screen.findViewById<TextView>(R.id.send_red_packet).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val verify = screen.supportFragmentManager.findFragmentByTag("VERIFY_ENC_PWD") as VerifyEncryptPasswordDialogFragment
        verify.binding.etPassword.setText("secret123")
        verify.binding.confirm.performClick()
        // the contract drew the 5 USDT it was allowed
        waitFor("the token packet on the node") { node.tokenBalanceOf(usdt, BscNode.RED_PACKET_CONTRACT) == token.multiply(BigInteger.valueOf(5)) }

        var stored: List<Any?> = emptyList()
        waitFor("the red-packet message in the chat database") {
            stored = runBlocking { db.messageDao().getOlderMessagesWithFocus("1Bob", 0, Long.MAX_VALUE, 20) }
                .filter { it.msgType == Biz.MsgType.RedPacket.number }.map { listOf(it.msg.symbol, it.msg.coinType, it.msg.remark) }
            stored.isNotEmpty()
        }
        assertEquals(listOf(listOf("USDT", 1, "tokens for bob")), stored)
    }
}
