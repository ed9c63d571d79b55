package app.transaction

import com.bravarex.chat.core.data.bean.BackupMnemonic
import transfer.TransferMode
import com.seltavex.architecture.data.Result

/**
 * Mnemonic backup over email and phone: binding (v1 and v2), queries, verification codes,
 * retrieval by address, email or phone, export, and editing the stored mnemonic. Every call
 * answers with a Result; a lookup that finds nothing succeeds with null data.
 */
interface BackupApi {
    suspend fun getAddress(query: String?): Result<BackupMnemonic?>
    suspend fun bindEmail(email: String?, code: String?, mnemonic: String): Result<Any?>
    suspend fun updateMnemonic(mnemonic: String?): Result<Any?>
    suspend fun fetchBackupByAddress(): Result<BackupMnemonic?>
    suspend fun sendEmailCodeV2(email: String, codeType: TransferMode): Result<Any?>
    suspend fun fetchBackupByEmail(email: String, code: String): Result<BackupMnemonic?>
    suspend fun fetchBackupByPhone(phone: String?, code: String): Result<BackupMnemonic?>
    suspend fun emailExport(email: String?, code: String?, address: String): Result<Any?>
    suspend fun bindEmailV2(email: String, code: String, mnemonic: String): Result<Any?>
    suspend fun emailQuery(email: String?): Result<Map<String, Any?>?>
    suspend fun phoneQuery(phone: String?): Result<Map<String, Any?>?>
    suspend fun sendPhoneCodeV2(phone: String, codeType: TransferMode): Result<Any?>
    suspend fun bindPhone(phone: String, code: String, mnemonic: String): Result<Any?>
    suspend fun phoneExport(phone: String, code: String, address: String): Result<Any?>
    suspend fun bindPhoneV2(phone: String, code: String, mnemonic: String): Result<Any?>
}
