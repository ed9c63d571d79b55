package app.transaction

import com.bravarex.chat.core.data.bean.BackupMnemonic
import com.seltavex.architecture.data.Result
import transfer.TransferMode

/**
 * Wallet backup, restore and asset calls, each keyed by walletId and answered with a Result.
 * fetchMnemonic, getAddress, recoverMnemonic and exportMnemonic all share the BackupMnemonic
 * return type.
 */
interface BackupApi {
    suspend fun fetchMnemonic(): Result<BackupMnemonic>
    suspend fun backupWallet(walletId: String, password: String, mnemonic: String): Result<Any>
    suspend fun restoreWallet(walletId: String, password: String, mnemonic: String): Result<Any>
    suspend fun sendWithCipher(walletId: String, mode: TransferMode): Result<Any>
    suspend fun verifyBackup(walletId: String, password: String, mnemonic: String): Result<Any>
    suspend fun importWallet(walletId: String, mode: TransferMode): Result<Any>
    suspend fun queryAssetMap(walletId: String): Result<Map<String, Any>>
    suspend fun getAddress(walletId: String): Result<BackupMnemonic>
    suspend fun deleteWallet(walletId: String): Result<Any>
    suspend fun updateWallet(walletId: String, name: String, password: String): Result<Any>
    suspend fun modifyWallet(walletId: String, name: String, password: String): Result<Any>
    suspend fun syncWallet(walletId: String, name: String, password: String): Result<Any>
    suspend fun queryAssetBalances(walletId: String): Result<Map<String, Any>>
    suspend fun recoverMnemonic(walletId: String, password: String): Result<BackupMnemonic>
    suspend fun exportMnemonic(walletId: String, password: String): Result<BackupMnemonic>
}
