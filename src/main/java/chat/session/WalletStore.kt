package chat.session

import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.MnemonicManager
import com.tencent.mmkv.MMKV
import org.json.JSONObject

/**
 * The current local wallet of the session: whether it keeps a mnemonic, the mnemonic itself (opened
 * with the wallet password), and when each red packet was claimed from it.
 */
class WalletStore {

    fun hasMnemonic(): Boolean = !BWallet.get().currentWallet?.mnem.isNullOrEmpty()

    /** The mnemonic, or null when [password] does not open it. */
    fun decryptMnemonic(password: String?): String? =
        password?.let { MnemonicManager.getMnemonicWords(it) }?.ifEmpty { null }

    /** Claim times by packet id, as a JSON object. */
    val packetTimesJson: String get() = MMKV.defaultMMKV().decodeString("red_packet_claimed", null) ?: "{}"

    fun saveClaimedTime(packetId: String, time: Long) {
        MMKV.defaultMMKV().encode("red_packet_claimed", JSONObject(packetTimesJson).put(packetId, time).toString())
    }
}
