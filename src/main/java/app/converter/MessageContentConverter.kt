package app.converter

import androidx.room.TypeConverter
import com.bravarex.chat.core.data.po.MessageContent
import com.google.gson.Gson
import org.koin.core.context.KoinContextHandler

class MessageContentConverter {
    // The global Koin is taken at construction; Gson is resolved from its root scope on first use
    private val gson: Gson by KoinContextHandler.get().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<Gson>() }
    }

    @TypeConverter
    fun encode(content: MessageContent): String {
        // Non-null parameter, so a null value never reaches Gson here.
        return gson.toJson(content)
    }

    @TypeConverter
    fun decode(msg: String): MessageContent {
        // Must read what encode wrote; both use the same root-scope Gson, so its configuration
        // fixes the column format.
        return gson.fromJson(msg, MessageContent::class.java)
    }
}
