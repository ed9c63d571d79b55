package app.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.core.context.KoinContextHandler

class StringListConverter {
    // The global Koin is taken at construction; Gson is resolved from its root scope on first use
    @JvmField
    val gson: Lazy<Gson> = KoinContextHandler.get().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<Gson>() }
    }

    @TypeConverter
    fun decode(s: String?): List<String> {
        // Null and empty text both decode to an empty list, so callers never get null here.
        return if (s.isNullOrEmpty()) {
            ArrayList()
        } else {
            // Malformed JSON is not caught here and throws.
            gson.value.fromJson(s, StringListType().type)
        }
    }

    class StringListType : TypeToken<List<String>>() {}
}
