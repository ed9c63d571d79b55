package codec

import android.content.Context
import android.content.res.Configuration
import app.chat.codec.WalletCache
import com.bravarex.chat.biz.base.AppBaseActivity

/**
 * Gives screens that do not extend AppBaseActivity the app's own day/night choice (the
 * "app_mode" cache flag) instead of the system's.
 */
object ContextCodec {

    @JvmStatic
    fun wrap(base: Context): Context {
        // If the cache read throws, day mode is used, as in AppBaseActivity.
        val nightMode = runCatching { WalletCache.getBoolean(AppBaseActivity.APP_MODE_KEY) }.getOrDefault(false)
        val config = Configuration(base.resources.configuration)
        config.uiMode = (config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
            (if (nightMode) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO)
        return base.createConfigurationContext(config)
    }
}
