package app.converter

import androidx.room.TypeConverter
import com.bravarex.chat.core.data.bean.Server
import com.google.gson.Gson
import org.koin.core.context.KoinContextHandler

class ServerConverter {
    // The global Koin is taken at construction; Gson is resolved from its root scope on first use
    @JvmField
    val gson: Lazy<Gson> = KoinContextHandler.get().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<Gson>() }
    }

    @TypeConverter
    fun decode(s: String?): Server? {
        // A null column stays null; malformed JSON is not caught and throws from Gson.
        s ?: return null
        return gson.value.fromJson(s, Server::class.java)
    }

    fun toObject(s: String?): Server? = decode(s)
}
