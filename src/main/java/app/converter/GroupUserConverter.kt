package app.converter

import androidx.room.TypeConverter
import com.bravarex.chat.core.data.bean.GroupUserTO
import com.google.gson.Gson
import com.seltavex.architecture.di.getRootScope

class GroupUserConverter {
    // The root scope is taken at construction; Gson is resolved from it on first use
    private val gson: Gson by getRootScope().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<Gson>() }
    }

    @TypeConverter
    fun decode(msg: String): GroupUserTO? {
        // Gson yields null for a JSON "null" literal, hence the nullable result; malformed text
        // throws.
        return gson.fromJson(msg, GroupUserTO::class.java)
    }
}
