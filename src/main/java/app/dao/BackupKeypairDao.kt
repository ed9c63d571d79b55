/*
 * Stores backup key pairs in backup_keypair and finds one by its kid or by its public key.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.bravarex.chat.core.data.po.BackupKeypair

@Dao
interface BackupKeypairDao {

    /**
     * Returns the kid SQLite gave the row.
     */
    @Insert
    suspend fun insertKeypair(keypair: BackupKeypair): Long

    /**
     * Both lookups give null when no row matches.
     */
    @Query("SELECT * FROM backup_keypair WHERE kid=:kid")
    suspend fun findKeypairByKid(kid: Long): BackupKeypair?

    @Query("SELECT * FROM backup_keypair WHERE publicKey=:publicKey")
    suspend fun findKeypairByPublicKey(publicKey: String): BackupKeypair?
}
