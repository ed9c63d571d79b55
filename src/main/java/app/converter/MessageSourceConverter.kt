package app.converter

import androidx.room.TypeConverter
import com.bravarex.chat.core.data.po.MessageSource
import com.google.gson.Gson
import org.koin.core.context.KoinContextHandler

class MessageSourceConverter {
    // The global Koin is taken at construction; Gson is resolved from its root scope on first use
    private val gson: Gson by KoinContextHandler.get().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<Gson>() }
    }

    @TypeConverter
    fun encode(source: MessageSource?): String? {
        // Null is stored as SQL NULL rather than the text "null" that Gson would write, so decode
        // returns null without parsing.
        source ?: return null
        return gson.toJson(source)
    }

    @TypeConverter
    fun decode(s: String?): MessageSource? {
        s ?: return null
        return gson.fromJson(s, MessageSource::class.java)
    }
}
