/*
 * Stores a list of Server as one JSON text column for Room and reads it back. A null or empty list
 * is written as an empty string, which decode turns back into an empty list.
 */
package app.converter

import androidx.room.TypeConverter
import com.bravarex.chat.core.data.bean.Server
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.core.context.KoinContextHandler

class ServerListConverter {
    // The global Koin is taken at construction; Gson is resolved from its root scope on first use
    private val gson: Gson by KoinContextHandler.get().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<Gson>() }
    }

    @TypeConverter
    fun encode(list: List<Server>?): String {
        return if (list.isNullOrEmpty()) {
            ""
        } else {
            gson.toJson(list)
        }
    }

    @TypeConverter
    fun decode(s: String?): List<Server> {
        return if (s.isNullOrEmpty()) {
            ArrayList()
        } else {
            try {
                // The TypeToken subclass keeps the List<Server> element type, so Gson builds
                // Server objects rather than maps.
                gson.fromJson(s, ServerListType().type)
            } catch (ex:Exception) {
                // Malformed JSON reads back as an empty list instead of throwing.
                ArrayList()
            }
        }
    }

    class ServerListType : TypeToken<List<Server>>() {}
}
