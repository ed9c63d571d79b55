package login

import android.content.Context
import chat.session.UserInfo
import com.bravarex.chat.core.data.CoreDatabase
import com.bravarex.chat.core.data.po.LocalAccount
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.ext.bytes2Hex
import com.seltavex.architecture.ext.sha256
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import walletapi.Walletapi

/**
 * The accounts that have logged in on this device (core.db). Each keeps its mnemonic encrypted
 * under a key derived from its private key, so it can be recovered without the user's password.
 * Account types: 1 phone, 2 email, 3 mnemonic.
 */
class LoginRepository(
    private val context: Context,
    private val database: CoreDatabase
) {
    private val accountDao get() = database.localAccountDao

    /**
     * Saves (or refreshes) the local account of address; a profile already stored for it is kept.
     */
    suspend fun saveAccount(address: String, privateKey: String, mnemonic: String) {
        val old = accountDao.getAccount(address)
        val encrypted = withContext(Dispatchers.Default) {
            Walletapi.seedEncKey(Walletapi.encPasswd(privateKey), mnemonic.toByteArray(Charsets.UTF_8)).bytes2Hex()
        }
        accountDao.insertAccount(
            LocalAccount(
                address = address,
                addressHash = address.sha256(),
                nickname = old?.nickname ?: "",
                avatar = old?.avatar ?: "",
                phone = old?.phone,
                email = old?.email,
                privateKey = privateKey,
                mnemonic = encrypted,
                updateTime = System.currentTimeMillis()
            )
        )
    }

    /**
     * Copies the profile of the logged-in user (name, avatar, phone, email) onto its local account,
     * when there is one.
     */
    suspend fun onLocalAccountChanged(user: UserInfo) {
        val old = accountDao.getAccount(user.address) ?: return
        accountDao.insertAccount(
            old.copy(
                nickname = user.nickname,
                avatar = user.avatar,
                phone = user.phone,
                email = user.email,
                updateTime = System.currentTimeMillis()
            )
        )
    }

    suspend fun getAccountList(filter: (LocalAccount) -> Boolean = { true }): List<LocalAccount> {
        return accountDao.getAllAccounts().filter(filter)
    }

    /**
     * The local account bound to the phone (type 1) or email (type 2) account; null when none is.
     */
    suspend fun findLocalAccount(account: String, type: Int): LocalAccount? {
        if (account.isEmpty()) return null
        return accountDao.getAllAccounts().firstOrNull {
            when (type) {
                1 -> it.phone == account
                2 -> it.email == account
                else -> false
            }
        }
    }

    suspend fun findAccount(account: String, type: Int): LocalAccount? = findLocalAccount(account, type)

    /**
     * The plain mnemonic of the local account bound to the phone or email account, or null when
     * none is bound or it can't be decrypted.
     */
    suspend fun fetchMnemonic(account: String, type: Int): String? {
        val local = findLocalAccount(account, type) ?: return null
        return decryptMnemonic(local)
    }

    /** The plain mnemonic of the local account of address, or null when there is none or it can't be decrypted. */
    suspend fun mnemonicOf(address: String): String? = accountDao.getAccount(address)?.let { decryptMnemonic(it) }

    /**
     * Checks that address has a local account on this device, whose keys can then be used again.
     */
    suspend fun importAccount(address: String): Result<LocalAccount> {
        val local = accountDao.getAccount(address)
            ?: return Result.Error(IllegalStateException("No local account for $address"))
        if (decryptMnemonic(local) == null) {
            return Result.Error(IllegalStateException("The mnemonic of $address can't be read"))
        }
        return Result.Success(local)
    }

    /**
     * Recovers the mnemonic of the local account whose address hashes to addressHash: from the
     * phone (type 1) or email (type 2) account it is bound to, or, for type 3, account is the
     * mnemonic itself and must make that address.
     */
    suspend fun login(type: Int, account: String, addressHash: String): Result<String> {
        val mnemonic = if (type == 3) {
            val address = withContext(Dispatchers.Default) {
                try {
                    Walletapi.newWalletFromMnemonic_v2(Walletapi.TypeBtyString, account).newAddress_v2(0)
                } catch (e: Exception) {
                    null
                }
            }
            if (address == null || address.sha256() != addressHash) null else account
        } else {
            accountDao.getAllAccounts()
                .firstOrNull { it.addressHash == addressHash && (if (type == 1) it.phone == account else it.email == account) }
                ?.let { decryptMnemonic(it) }
        }
        return if (mnemonic.isNullOrEmpty()) {
            Result.Error(IllegalArgumentException("The account does not match"))
        } else {
            Result.Success(mnemonic)
        }
    }

    private suspend fun decryptMnemonic(local: LocalAccount): String? = withContext(Dispatchers.Default) {
        try {
            Walletapi.byteTostring(
                Walletapi.seedDecKey(Walletapi.encPasswd(local.privateKey), Walletapi.hexTobyte(local.mnemonic))
            )
        } catch (e: Exception) {
            null
        }
    }
}
