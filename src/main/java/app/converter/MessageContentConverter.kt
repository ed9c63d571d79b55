package app.converter

import androidx.room.TypeConverter
import com.bravarex.chat.core.data.po.MessageContent
import com.google.gson.Gson
import com.seltavex.architecture.di.getRootScope

class MessageContentConverter {
    // The root scope is taken at construction; Gson is resolved from it on first use
    private val gson: Gson by getRootScope().let { scope ->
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
