package preference

import android.content.Context
import android.content.SharedPreferences
import com.seltavex.architecture.Arch
import java.util.UUID

/**
 * Device-wide settings kept in the "app_preference" file: the install uuid (made once, sent in the
 * socket auth so the server can tell this device from the account's others) and the push token.
 */
object AppPreference {

    private val prefs: SharedPreferences
        get() = Arch.context.getSharedPreferences("app_preference", Context.MODE_PRIVATE)

    /**
     * Created on first read and kept from then on.
     */
    val uuid: String
        get() {
            val saved = prefs.getString("uuid", null)
            if (!saved.isNullOrEmpty()) return saved
            val created = UUID.randomUUID().toString()
            prefs.edit().putString("uuid", created).apply()
            return created
        }

    /**
     * The push service's token; empty until one was reported.
     */
    var deviceToken: String?
        get() = prefs.getString("deviceToken", "")
        set(value) {
            prefs.edit().putString("deviceToken", value ?: "").apply()
        }
}
