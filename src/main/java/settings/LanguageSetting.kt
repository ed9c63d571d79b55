package settings

import com.tencent.mmkv.MMKV
import java.util.Locale

/**
 * The app language chosen on the language screen: the code LanguageActivity writes under
 * "language" in the wallet store (1 zh, 2 en, 5 id, 6 ms, 7 tr, 8 kk, 9 vi). Before a choice is
 * made the system language decides: Chinese gives 1, anything else 2.
 */
object LanguageSetting {

    private const val KEY = "language"

    @JvmStatic
    fun language(): Int {
        val stored = MMKV.mmkvWithID("chatWallet").decodeInt(KEY, 0)
        if (stored != 0) return stored
        return if (Locale.getDefault().language == "zh") 1 else 2
    }
}
