/*
 * Room entity storing one free-text note per transaction hash, keyed by that hash.
 */
package app.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "local_tx_note")
data class LocalNote(
        @PrimaryKey
        val hash: String,
        val note: String
) : Serializable
