/*
 * Room entity for the server_history table, whose id defaults to 0 so that Room generates a new
 * key on insert.
 */
package app.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "server_history")
data class ServerHistory(@PrimaryKey(autoGenerate = true) val id: Int = 0,
                         val name: String,
                         val address: String,
                         val type: Int) : Serializable
