package app.converter

import androidx.room.TypeConverter
import com.bravarex.chat.core.data.model.Draft
import com.google.gson.Gson
import org.koin.core.context.KoinContextHandler

class DraftConverter {
    // The global Koin is taken at construction; Gson is resolved from its root scope on first use
    @JvmField
    val gson: Lazy<Gson> = KoinContextHandler.get().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<Gson>() }
    }

    @TypeConverter
    fun decode(s: String?): Draft? {
        // A null column stays null without touching Gson.
        s ?: return null
        // Only the decode direction is defined in this class.
        return gson.value.fromJson(s, Draft::class.java)
    }
}
