package app.session.data

import android.content.Context
import android.content.SharedPreferences
import com.seltavex.architecture.Arch
import com.seltavex.architecture.ext.bytes2Hex
import walletapi.Walletapi

/**
 * The logged-in account's keys and settings, kept in the "server_config" preferences: address,
 * key pair, the mnemonic encrypted under the password, and the notification switch.
 */
class ServerConfig private constructor() {

    private val prefs: SharedPreferences
        get() = Arch.context.getSharedPreferences("server_config", Context.MODE_PRIVATE)

    val address: String get() = prefs.getString("address", "") ?: ""

    /** The user's id on the chat servers: the address. */
    val uid: String get() = address

    val publicKey: String get() = prefs.getString("publicKey", "") ?: ""

    val privateKey: String get() = prefs.getString("privateKey", "") ?: ""

    /** Hex of the mnemonic encrypted with the password's key; empty when none was saved. */
    val encryptedMnemonic: String get() = prefs.getString("mnemonic", "") ?: ""

    fun setKeys(publicKey: String, privateKey: String, address: String) {
        prefs.edit()
            .putString("publicKey", publicKey)
            .putString("privateKey", privateKey)
            .putString("address", address)
            .apply()
    }

    /**
     * Encrypts the mnemonic with a key derived from the password and saves it.
     */
    fun encryptMnemonic(mnemonic: String, password: String) {
        val key = Walletapi.encPasswd(password)
        val encrypted = Walletapi.seedEncKey(key, mnemonic.toByteArray(Charsets.UTF_8))
        prefs.edit().putString("mnemonic", encrypted.bytes2Hex()).apply()
    }

    fun isNotifyEnabled(): Boolean = prefs.getBoolean("notify", true)

    fun setNotifyEnabled(enabled: Boolean) {
        prefs.edit().putBoolean("notify", enabled).apply()
    }

    companion object {
        private val holder by lazy { ServerConfig() }

        @JvmStatic
        fun getInstance(): ServerConfig = holder

        /** Sets the current account's address (the keys follow with setKeys). */
        @JvmStatic
        fun setAddress(address: String) {
            holder.prefs.edit().putString("address", address).apply()
        }
    }
}
