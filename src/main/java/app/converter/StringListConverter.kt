package app.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seltavex.architecture.di.getRootScope

class StringListConverter {
    // The root scope is taken at construction; Gson is resolved from it on first use
    private val gson: Gson by getRootScope().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<Gson>() }
    }

    @TypeConverter
    fun decode(s: String?): List<String> {
        // Null and empty text both decode to an empty list, so callers never get null here.
        return if (s.isNullOrEmpty()) {
            ArrayList()
        } else {
            // Malformed JSON is not caught here and throws.
            gson.fromJson(s, StringListType().type)
        }
    }

    class StringListType : TypeToken<List<String>>() {}
}
