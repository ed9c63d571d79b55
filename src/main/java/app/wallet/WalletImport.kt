/*
 * Imports an HD wallet from a mnemonic and stores it with its coins through LitePal. importWallet
 * validates the request, normalizes CJK mnemonics and rejects a mnemonic already saved in a type-2
 * wallet. It then copies the requested coins, derives a key and address per chain, saves
 * everything and records the new wallet id in WalletCache and WalletIdCache. Derivation and
 * database work run on Dispatchers.IO.
 */
package app.wallet

import app.chat.codec.WalletCache
import app.wallet.prefs.WalletIdCache
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.db.entity.PWallet
import com.bravarex.wallet.sdk.exception.ImportWalletException
import com.bravarex.wallet.sdk.utils.GoWallet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

@JvmField
val btyCoinList: List<Coin> = listOf(
    Coin().apply {
        chain = "ETH"
        name = "BTY"
        netId = "732"
        platform = "ethereum"
        treaty = "1"
    }
)
@JvmField
val defaultEthCoins: List<Coin> = listOf(
    CoinFactory.create("ETH", "ETH", "90", "ethereum", "1"),
    CoinFactory.create("BNB", "BNB", "641", "bnb", "1"),
    CoinFactory.create("ETH", "BTY", "732", "ethereum", "1"),
    CoinFactory.create("BTY", "BTY", "154", "bty", "1"),
    CoinFactory.create("ETH", "MTX", "760", "bty", "1"),
    CoinFactory.create("ETH", "ZYZ", "761", "btyerc", "1")
)
@JvmField
val bnbPolCoins: List<Coin> = listOf(
    CoinFactory.create("BNB", "BNB", "641", "bnb", "1"),
    CoinFactory.create("POL", "POL", "739", "pol", "2")
)
@JvmField
val bnbCoins: List<Coin> = listOf(
    CoinFactory.create("BNB", "BNQ", "740", "bnb", "1"),
    CoinFactory.create("BNB", "BNB", "641", "bnb", "1"),
    CoinFactory.create("BNB", "USDT", "694", "bnb", "1")
)
@JvmField
val benefyCoins: List<Coin> = listOf(
    CoinFactory.create("BNB", "BNB", "641", "bnb", "1"),
    CoinFactory.create("ETH", "BUB", "739", "Benefy", "2"),
    CoinFactory.create("BNB", "USDT", "694", "bnb", "1"),
    CoinFactory.create("ETH", "USDT", "740", "Benefy", "1"),
    CoinFactory.create("ETH", "USDE", "741", "Benefy", "1"),
    CoinFactory.create("ETH", "CIPE", "744", "Benefy", "1"),
    CoinFactory.create("ETH", "币安链游", "745", "Benefy", "1"),
    CoinFactory.create("BNB", "币安人生", "746", "bnb", "1"),
    CoinFactory.create("BNB", "ZEC", "747", "bnb", "1"),
    CoinFactory.create("BNB", "CMC20", "748", "bnb", "1"),
    CoinFactory.create("BNB", "SOL", "749", "bnb", "1"),
    CoinFactory.create("BNB", "ARK", "750", "bnb", "1"),
    CoinFactory.create("BNB", "RIVER", "751", "bnb", "1")
)

/**
 * Throws ImportWalletException on an empty field, an underivable mnemonic or a duplicate; on
 * success the wallet is saved with type 2.
 */
suspend fun importWallet(configuration: ImportRequest) {
    val originMnem = configuration.mnemonic
    if (originMnem == null || originMnem.isEmpty()) {
        throw ImportWalletException("助记词不能为空")
    }

    val walletName = configuration.walletName
    if (walletName.isNullOrEmpty()) {
        throw ImportWalletException("钱包名称不能为空")
    }

    val password = configuration.password
    if (password.isNullOrEmpty()) {
        throw ImportWalletException("钱包密码不能为空")
    }

    var mnem: String = originMnem
    // The empty check above guarantees at least one character here.
    val firstChar = mnem.substring(0, 1)
    // 1 marks a mnemonic whose first character is a CJK ideograph (U+4E00 to U+9FA5), 0 anything
    // else.
    val mnemType = if (Regex("[\u4e00-\u9fa5]+").matches(firstChar)) 1 else 0
    if (mnemType == 1) {
        // Strips spaces and newlines, then puts one space between characters, e.g. "一二 三\n"
        // becomes "一 二 三".
        mnem = mnem.replace(" ", "")
            .replace("\n", "")
            .replace("", " ")
            .trim()
    }

    // verify mnemonic via BTY wallet
    val hdWallet = withContext(Dispatchers.IO) { GoWallet.getHDWallet("BTY", mnem) }
        ?: throw ImportWalletException("助记词不存在")

    // The encoded key at index 0 identifies the mnemonic, since saved coins carry the same pubkey
    // string.
    val pk = hdWallet.newKeyPub(0)
    val pubKey = GoWallet.encodeToStrings(pk)
    val query = LitePal.where("pubkey = ?", pubKey).find(Coin::class.java, true)
    // Only the wallet of the first matching coin is checked, and only type 2, the type set below,
    // counts as a duplicate.
    if (query.isNotEmpty() && query[0].getpWallet().type == 2) {
        throw ImportWalletException("助记词重复")
    }

    val wallet = PWallet()
    wallet.mnemType = mnemType
    wallet.mnem = mnem
    wallet.type = 2
    wallet.name = walletName
    wallet.password = password
    wallet.user = configuration.user

    // Fresh copies keep the caller's Coin objects, such as the preset lists, from being changed or
    // saved; a null list gives a wallet with no coins.
    val coinList = (configuration.coinList ?: emptyList()).map { coin ->
        val newCoin = Coin()
        newCoin.chain = coin.chain
        newCoin.name = coin.name
        newCoin.netId = coin.netId
        newCoin.platform = coin.platform
        newCoin.treaty = coin.treaty
        newCoin.contract_address = coin.contract_address
        newCoin.icon = coin.icon
        newCoin.nickname = coin.nickname
        newCoin.optionalName = coin.optionalName
        newCoin.balance = coin.balance
        newCoin.rmb = coin.rmb
        newCoin
    }

    withContext(Dispatchers.IO) {
        val walletCache = hashMapOf<String, Pair<String, String>>()
        for ((index, coin) in coinList.withIndex()) {
            var goChain = coin.chain
            // These chains derive through ETH, so their coins share the ETH key and address.
            if (goChain == "BNB" || goChain == "CCC" || goChain == "WW" || goChain == "POL") {
                goChain = "ETH"
            }
            // Derives once per distinct chain; e.g. BNB, POL, BTY needs two derivations, ETH and
            // BTY.
            val walletKeys = walletCache.getOrPut(goChain) {
                // A throw here comes before any coin is saved, so nothing is written.
                val hdWallet = GoWallet.getHDWallet(goChain, wallet.mnem)
                    ?: throw ImportWalletException("助记词不存在")
                val pubkey = hdWallet.newKeyPub(0)
                val pubkeyStr = GoWallet.encodeToStrings(pubkey)
                val address = hdWallet.newAddress_v2(0)
                Pair(pubkeyStr, address)
            }

            // sort keeps the order of the request's list.
            coin.sort = index
            coin.status = 1
            coin.pubkey = walletKeys.first
            coin.address = walletKeys.second
        }

        // Coins get rows before the wallet is saved with them attached.
        coinList.forEach { it.save() }

        wallet.coinList.addAll(coinList)
        // Must follow the loop, which derives from the plaintext mnemonic; the mnemonic is then
        // encrypted with a key from the password, and the password is replaced by a hash of that
        // key.
        val encKey = GoWallet.encPasswd(wallet.password)!!
        wallet.mnem = GoWallet.encMenm(encKey, wallet.mnem)
        wallet.password = GoWallet.passwdHash(encKey)
        wallet.save()

        val walletId = wallet.id
        WalletCache.put("CURRENT_USER", configuration.user)
        WalletCache.put(configuration.user + "pwallet_id", walletId)
        // CURRENT_USER and the per-user key are always written; the global id entries only when
        // the id is not -1.
        if (walletId != -1L) {
            WalletCache.put("id_key", walletId)
            WalletIdCache.cachedWalletId = walletId
        }
    }
}
