package app.converter

import androidx.room.TypeConverter
import com.bravarex.chat.core.data.bean.Server
import com.google.gson.Gson
import com.seltavex.architecture.di.getRootScope

class ServerConverter {
    // The root scope is taken at construction; Gson is resolved from it on first use
    private val gson: Gson by getRootScope().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<Gson>() }
    }

    @TypeConverter
    fun decode(s: String?): Server? {
        // A null column stays null; malformed JSON is not caught and throws from Gson.
        s ?: return null
        return gson.fromJson(s, Server::class.java)
    }
}
