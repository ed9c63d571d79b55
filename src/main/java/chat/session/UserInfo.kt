/*
 * Holds the signed-in profile as one Room row keyed by address, with alias accessors for callers
 * that expect other names. Edited copies are built by newBuilder(), whose setters carry the fields
 * over one by one; build() then makes a new UserInfo, and empty() goes through the same path with
 * an empty address.
 */
package chat.session

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bravarex.chat.core.data.bean.Server
import java.io.Serializable

/**
 * The logged-in user's profile, a row of user_info. An empty address means nobody is logged in.
 * Changed copies are made through newBuilder()/toBuilder().
 */
@Entity(tableName = "user_info")
data class UserInfo(
    @PrimaryKey
    val address: String,
    var nickname: String,
    var avatar: String,
    val publicKey: String,
    var phone: String?,
    var email: String?,
    var servers: List<Server>,
    val chainAddress: Map<String, String>,
) : Serializable {

    /**
     * Set once from the constructor's nickname, so assigning nickname later leaves it stale; as a
     * body property it is also left out of equals, hashCode, toString and copy.
     */
    var searchKey: String = nickname.lowercase()

    val pubKey: String get() = publicKey

    val uid: String get() = address

    fun uid(): String = address

    /** The avatar address as the profile screens load it. */
    fun avatarUrl(): String = avatar

    val chainAddresses: Map<String, String> get() = chainAddress

    /**
     * The chain addresses as the profile's "chain.<name>" fields hold them (keys without the
     * prefix), writable in place inside LoginController.updateInfo.
     */
    @Suppress("UNCHECKED_CAST")
    fun fields(): MutableMap<String, String> = chainAddress as MutableMap<String, String>

    /**
     * On the JVM this getter would default to isLogin() and clash with the function below, so it
     * is renamed loggedIn.
     */
    @get:JvmName("loggedIn")
    val isLogin: Boolean get() = address.isNotEmpty()

    fun isLogin(): Boolean = isLogin

    /**
     * False for the empty profile and for any profile built without a public key.
     */
    val isActive: Boolean get() = isLogin && publicKey.isNotEmpty()

    fun newBuilder(): Builder = Builder(address).also {
        it.setNickname(nickname)
        it.setAvatar(avatar)
        it.setPubKey(publicKey)
        it.setPhone(phone)
        it.setEmail(email)
        // The server list is copied, but the chain map on the next line is passed as the same
        // instance, so the copy and the original share it.
        it.setChatServers(servers.toMutableList())
        it.setChains(chainAddress)
    }

    fun toBuilder(): Builder = newBuilder()

    class Builder(private val address: String) {
        private var nickname: String = ""
        private var avatar: String = ""
        private var publicKey: String = ""
        private var phone: String? = null
        private var email: String? = null
        private var servers: MutableList<Server> = ArrayList()
        private var chains: Map<String, String> = LinkedHashMap()

        fun setNickname(nickname: String?) = apply { this.nickname = nickname ?: "" }
        fun setAvatar(avatar: String?) = apply { this.avatar = avatar ?: "" }
        fun setPubKey(publicKey: String?) = apply { this.publicKey = publicKey ?: "" }
        fun setPhone(phone: String?) = apply { this.phone = phone }
        fun setEmail(email: String?) = apply { this.email = email }
        fun setChatServers(servers: MutableList<Server>) = apply { this.servers = servers }
        fun setChains(chains: Map<String, String>) = apply { this.chains = chains }

        fun build(): UserInfo = UserInfo(address, nickname, avatar, publicKey, phone, email, servers, chains)
    }

    companion object {
        @JvmStatic
        fun empty(): UserInfo = Builder("").build()
    }
}
