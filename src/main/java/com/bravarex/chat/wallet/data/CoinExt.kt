/*
 * Helpers around the SDK's Coin entity: a field-by-field copy, a 0/1 type split, four-decimal
 * floor formatting of amounts, and a transfer QR string built from the current user id and the
 * coin's address, chain and platform.
 */
package com.bravarex.chat.wallet.data

import app.module.Constants
import app.storage.AppConfig
import com.bravarex.wallet.sdk.db.entity.Coin
import java.math.RoundingMode
import java.text.DecimalFormat

val FROM = "from"

val FROM_WALLET = "from_wallet"

/**
 * Only the fields assigned below carry over; any other Coin property keeps what Coin() sets.
 */
fun Coin.copy(): Coin {
    val coin = Coin()
    // the row it copies, so a copy shown in a list can still be updated or removed
    coin.id = id
    coin.netId = netId
    coin.address = address
    coin.balance = balance
    coin.chain = chain
    coin.platform = platform
    coin.name = name
    coin.nickname = nickname
    coin.optionalName = optionalName
    coin.treaty = treaty
    coin.status = status
    coin.icon = icon
    coin.sort = sort
    coin.rmb = rmb
    coin.contract_address = contract_address
    coin.pWallet = pWallet
    return coin
}

/**
 * For chain "BTY" with a platform other than "bty", treaty "2" gives 0; otherwise 0 when name
 * equals chain, e.g. chain "ETH" with name "ETH" is 0 and with name "USDT" is 1.
 */
val Coin.coinType: Int
    get() {
        return if (chain == "BTY" && platform != "bty") {
            if (treaty == "2") 0 else 1
        } else {
            if (name == chain) 0 else 1
        }
    }

/**
 * Keeps at most four decimals, drops trailing zeros and rounds toward negative infinity: 1.23459
 * gives "1.2345" and 2.5 gives "2.5".
 */
fun format4(value: Double): String {
    val df = DecimalFormat("0.####")
    df.roundingMode = RoundingMode.FLOOR
    return df.format(value)
}

/** [format4] of this amount, in the form the screens call it. */
@JvmName("format4Of")
fun Double.format4(): String = format4(this)

/**
 * The user id is read from AppConfig on every access, and the values are joined without URL
 * encoding.
 */
val Coin.qrCode: String
    get() {
        val id = AppConfig.getUserId()
        val address = address
        val chain = chain
        val platform = platform
        return Constants.qrBaseUrl + "/?transfer_target=" + id + "&address=" + address + "&chain=" + chain + "&platform=" + platform
    }
