package com.bravarex.chat.core.data.po

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A key pair kept for the mnemonic backup, in core.db. kid 0 lets SQLite assign the id.
 */
@Entity(tableName = "backup_keypair")
data class BackupKeypair(
    @PrimaryKey(autoGenerate = true)
    val kid: Long,
    val publicKey: String,
    val privateKey: String,
)
