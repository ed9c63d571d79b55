package app.converter

import androidx.room.TypeConverter
import com.bravarex.chat.core.data.model.Draft
import com.google.gson.Gson
import com.seltavex.architecture.di.getRootScope

class DraftConverter {
    // The root scope is taken at construction; Gson is resolved from it on first use
    private val gson: Gson by getRootScope().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<Gson>() }
    }

    @TypeConverter
    fun decode(s: String?): Draft? {
        // A null column stays null without touching Gson.
        s ?: return null
        // Only the decode direction is defined in this class.
        return gson.fromJson(s, Draft::class.java)
    }
}
