package app.converter

import androidx.room.TypeConverter
import com.bravarex.chat.core.data.bean.GroupUserTO
import com.google.gson.Gson
import org.koin.core.context.KoinContextHandler

class GroupUserConverter {
    // The global Koin is taken at construction; Gson is resolved from its root scope on first use
    @JvmField
    val gson: Lazy<Gson> = KoinContextHandler.get().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<Gson>() }
    }

    @TypeConverter
    fun decode(msg: String): GroupUserTO? {
        // Gson yields null for a JSON "null" literal, hence the nullable result; malformed text
        // throws.
        return gson.value.fromJson(msg, GroupUserTO::class.java)
    }

    fun fromJson(s: String?): GroupUserTO? = s?.let { decode(it) }
}
