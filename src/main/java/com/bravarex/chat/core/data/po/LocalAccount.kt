package com.bravarex.chat.core.data.po

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An account that has logged in on this device, in core.db. The mnemonic is kept as hex of its
 * encryption under a key derived from the account's private key; addressHash (sha256 hex of the
 * address) lets a backup lookup name the account without its address. Profile fields stay empty
 * until a profile is known.
 */
@Entity(tableName = "local_account")
data class LocalAccount(
    @PrimaryKey
    val address: String,
    val addressHash: String,
    val nickname: String,
    val avatar: String,
    val phone: String?,
    val email: String?,
    val privateKey: String,
    val mnemonic: String,
    val updateTime: Long,
)
