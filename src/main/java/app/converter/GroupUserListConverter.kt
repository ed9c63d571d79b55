package app.converter

import androidx.room.TypeConverter
import com.bravarex.chat.core.data.bean.GroupUserTO
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seltavex.architecture.di.getRootScope

class GroupUserListConverter {
    // The root scope is taken at construction; Gson is resolved from it on first use
    private val gson: Gson by getRootScope().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<Gson>() }
    }

    @TypeConverter
    fun decode(s: String?): List<GroupUserTO>? {
        // A null column yields null, not an empty list.
        s ?: return null
        return gson.fromJson(s, GroupUserListType().type)
    }

    /**
     * A TypeToken subclass keeps the element type at runtime; a plain class literal would lose
     * GroupUserTO to erasure.
     */
    class GroupUserListType : TypeToken<List<GroupUserTO>>() {}
}
