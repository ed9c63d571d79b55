/*
 * Links the chat module to the wallet SDK by reading the current wallet's BNB-chain address,
 * switching the SDK to an account's wallet, and sending that wallet's chain addresses to a wallet
 * service. syncChainAddress drives the flow. It first calls ensureWalletOfUser so later coin reads
 * belong to the account, then polls the SDK until some coins carry an address. It passes the
 * chain-to-address map to the service and finally reports the BNB address to BindWalletManager.
 * Most failures end in a log line, false or null instead of a thrown exception.
 */
package app.chat.conversation

import android.util.Log
import app.contact.BindWalletManager
import com.bravarex.chat.router.wallet.WalletService
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.db.entity.Coin
import kotlinx.coroutines.delay

/**
 * 聊天模块的钱包同步统一入口。
 */
internal object ChatWalletSync {

    /**
     * 取当前钱包 BNB 链的地址（链 id="BNB"），取不到返回 null。
     * 内部吞异常，统一返回 null。
     */
    suspend fun currentBnbAddress(): String? = try {
        // Only the first coin on chain "BNB" is used, and an empty address is treated as missing.
        BWallet.get().getAllCoins()
            .firstOrNull { it.chain == "BNB" }
            ?.address
            ?.takeIf { it.isNotEmpty() }
    } catch (e: Throwable) {
        null
    }

    /** 把钱包切到指定账号名下的钱包，成功返回 true。 */
    suspend fun ensureWalletOfUser(user: String?): Boolean {
        if (user.isNullOrEmpty()) return false
        return try {
            val wallet = BWallet.get()
            val wallets = wallet.getAllWallet(user)
            // The list is filtered by user again, and the first match becomes the target.
            val target = wallets.firstOrNull { it.user == user }
            if (target == null) {
                Log.w("ChatWalletSync", "账号 $user 尚未创建钱包，无法补绑")
                return false
            }
            val current = wallet.currentWallet
            // changeWallet is skipped when the current wallet already belongs to this user.
            if (current != null && current.user == user) {
                Log.i("ChatWalletSync", "当前钱包已是账号 $user 的钱包 id=${target.id}")
            } else {
                val ok = wallet.changeWallet(target)
                Log.i("ChatWalletSync", "切换到账号 $user 的钱包 id=${target.id} ok=$ok")
                if (!ok) return false
            }
            // Returns true once the current wallet belongs to this user.
            true
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * 公链地址同步：确保当前钱包属于该账号 → 取全部非空链地址 → 交给钱包服务同步 →
     * 把 BNB 地址上报绑定表。
     */
    suspend fun syncChainAddress(walletService: WalletService?, account: String) {
        // 切到该账号的钱包，保证后续取币属于该账号
        if (!ensureWalletOfUser(account)) {
            Log.w("ChatWalletSync", "账号 $account 无可用钱包，跳过链地址同步")
            return
        }
        // 钱包币种加载是异步的，循环等待拿到带 address 的币（最多 20 次，间隔 500ms）
        var coins = emptyList<Coin>()
        // The loop stops early only when the service is present and some coin has an address. With
        // a null service all 20 attempts run, about 20 × 500 ms = 10 s, before returning.
        for (attempt in 1..20) {
            coins = try {
                BWallet.get().getAllCoins()
            } catch (e: Throwable) {
                emptyList()
            }
            if (walletService != null && coins.any { it.address.isNotEmpty() }) break
            delay(500)
        }
        if (walletService == null) {
            Log.w("ChatWalletSync", "钱包服务未就绪，跳过链地址同步")
            return
        }
        val allAddresses = coins
            .filter { it.address.isNotEmpty() }
            .associate { it.chain to it.address }
        if (allAddresses.isEmpty()) {
            Log.w("ChatWalletSync", "钱包币种未加载，跳过链地址同步")
            return
        }
        Log.i("ChatWalletSync", "同步链地址: ${allAddresses.keys.joinToString()} -> ${allAddresses.values.joinToString()}")

        val signed = try {
            walletService.signTransaction(allAddresses)
        } catch (e: Throwable) {
            Log.w("ChatWalletSync", "链地址同步失败: ${e.message}")
            null
        }
        // The response is logged only when it is non-empty, and it is null after a failed call.
        if (!signed.isNullOrEmpty()) Log.w("ChatWalletSync", "链地址同步返回: $signed")

        // 拿 BNB 地址上报绑定表
        val bnb = allAddresses["BNB"]?.takeIf { it.isNotEmpty() } ?: return
        val ok = try {
            // A thrown error counts as a failed report.
            BindWalletManager.setCurrentAddress(bnb)
        } catch (e: Throwable) {
            false
        }
        if (ok) Log.w("ChatWalletSync", "绑定表上报成功: $bnb") else
            Log.w("ChatWalletSync", "绑定表上报失败或跳过: $bnb")
    }
}
