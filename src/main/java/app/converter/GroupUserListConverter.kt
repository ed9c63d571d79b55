package app.converter

import androidx.room.TypeConverter
import com.bravarex.chat.core.data.bean.GroupUserTO
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.core.context.KoinContextHandler

class GroupUserListConverter {
    // The global Koin is taken at construction; Gson is resolved from its root scope on first use
    @JvmField
    val gson: Lazy<Gson> = KoinContextHandler.get().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<Gson>() }
    }

    @TypeConverter
    fun decode(s: String?): List<GroupUserTO>? {
        // A null column yields null, not an empty list.
        s ?: return null
        return gson.value.fromJson(s, GroupUserListType().type)
    }

    /**
     * A TypeToken subclass keeps the element type at runtime; a plain class literal would lose
     * GroupUserTO to erasure.
     */
    class GroupUserListType : TypeToken<List<GroupUserTO>>() {}

    fun fromJson(s: String?): List<GroupUserTO>? = decode(s)
}
