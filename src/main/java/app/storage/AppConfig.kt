package app.storage

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.seltavex.architecture.Arch
import preference.AppPreference

/**
 * App-wide settings kept in the "app_config" preferences: the current account's address (the
 * user id on the chat servers), the server and node lists the server list screen saved, and the
 * base URLs DomainManager selects. A change of "PREF_ADDRESS" reaches [addressLiveData] through
 * AddressPrefListener; an empty address closes the chat database (AddressObserverRegistrar).
 */
object AppConfig {

    private const val PREF_ADDRESS = "PREF_ADDRESS"

    /** The accent colour (biz_color_accent) for names set in coloured dialog text. */
    const val APP_ACCENT_COLOR_STR = "#1E6FD9"

    private val prefs: SharedPreferences
        get() = Arch.context.getSharedPreferences("app_config", Context.MODE_PRIVATE)

    /** The current address; "" when no account is logged in. */
    val addressLiveData: MutableLiveData<String> by lazy { MutableLiveData(getAddress()) }

    /** The address, reported once per change. */
    @JvmField
    val addressChangedLiveData: LiveData<String> = addressLiveData.distinctUntilChanged()

    init {
        prefs.registerOnSharedPreferenceChangeListener(AddressPrefListener.INSTANCE)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AddressObserverRegistrar.INSTANCE.run()
        } else {
            Handler(Looper.getMainLooper()).post(AddressObserverRegistrar.INSTANCE)
        }
    }

    fun getAddress(): String = prefs.getString(PREF_ADDRESS, "") ?: ""

    /** Saved at once, so the preference listener updates [addressLiveData] before this returns. */
    fun setAddress(address: String) {
        prefs.edit().putString(PREF_ADDRESS, address).commit()
    }

    /** The logged-in user's id: the address. */
    fun getUserId(): String = getAddress()

    /** This install's id, sent with the socket auth. */
    fun deviceUuid(): String = AppPreference.uuid

    /** Chat server addresses, comma separated. */
    var servers: String
        get() = prefs.getString("servers", "") ?: ""
        set(value) = prefs.edit().putString("servers", value).apply()

    /** Chain node addresses, comma separated. */
    var nodes: String
        get() = prefs.getString("nodes", "") ?: ""
        set(value) = prefs.edit().putString("nodes", value).apply()

    var chatUrl: String
        get() = prefs.getString("chatUrl", ChatConstants.defaultChatUrl) ?: ChatConstants.defaultChatUrl
        set(value) = prefs.edit().putString("chatUrl", value).apply()

    var contractUrl: String
        get() = prefs.getString("contractUrl", "") ?: ""
        set(value) = prefs.edit().putString("contractUrl", value).apply()

    var oaUrl: String
        get() = prefs.getString("oaUrl", "") ?: ""
        set(value) = prefs.edit().putString("oaUrl", value).apply()

    var shopUrl: String
        get() = prefs.getString("shopUrl", "") ?: ""
        set(value) = prefs.edit().putString("shopUrl", value).apply()

    /** The chat server the HTTP API calls go to, without a trailing slash. */
    fun baseUrl(): String = chatUrl.trimEnd('/')

    /** The server chosen on the server list, or the first one saved. */
    fun getSelectedServer(): String = chatUrl.ifEmpty { servers.split(',').firstOrNull { it.isNotBlank() } ?: "" }

    /** The chain node chosen on the node list, or the first one saved. */
    fun getSelectedNode(): String = contractUrl.ifEmpty { nodes.split(',').firstOrNull { it.isNotBlank() } ?: "" }
}
