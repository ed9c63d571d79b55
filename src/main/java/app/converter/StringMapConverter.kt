package app.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.core.context.KoinContextHandler

class StringMapConverter {
    // The global Koin is taken at construction; Gson is resolved from its root scope on first use
    private val gson: Gson by KoinContextHandler.get().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<Gson>() }
    }

    @TypeConverter
    fun encode(server: Map<String, String>): String {
        return gson.toJson(server) ?: ""
    }

    @TypeConverter
    fun decode(s: String?): Map<String, String> {
        // Null or empty text yields an empty map rather than null; the "{}" written for an empty
        // map still goes through Gson.
        return if (s.isNullOrEmpty()) {
            LinkedHashMap()
        } else {
            gson.fromJson(s, StringMapType().type)
        }
    }

    class StringMapType : TypeToken<Map<String, String>>() {}
}
