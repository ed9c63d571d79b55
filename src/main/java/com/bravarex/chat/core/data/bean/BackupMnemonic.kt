package com.bravarex.chat.core.data.bean

import java.io.Serializable

/**
 * A mnemonic backup as the backup server returns it: the account address with the phone and
 * email bound to it, and the stored (encrypted) mnemonic. Any of them may be missing.
 */
data class BackupMnemonic(
    val address: String?,
    val phone: String?,
    val email: String?,
    val mnemonic: String?,
) : Serializable
