package chat.session

import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.utils.GoWallet
import com.tencent.mmkv.MMKV

/**
 * The current local wallet of the session: whether it keeps a mnemonic, the mnemonic itself (opened
 * with the wallet password), and when each red packet was claimed from it.
 */
class WalletStore {

    private val wallet get() = BWallet.get().currentWallet

    fun hasMnemonic(): Boolean = !wallet?.mnem.isNullOrEmpty()

    /** The mnemonic, or null when [password] does not open it. */
    fun decryptMnemonic(password: String?): String? {
        val target = wallet ?: return null
        if (password == null) return null
        return try {
            GoWallet.decMenm(GoWallet.encPasswd(password) ?: return null, target.mnem)
        } catch (e: Exception) {
            null
        }
    }

    fun saveClaimedTime(packetId: String, time: Long) {
        MMKV.defaultMMKV().encode("red_packet_claimed_$packetId", time)
    }
}
