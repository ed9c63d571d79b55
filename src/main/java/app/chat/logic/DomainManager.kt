/*
 * Keeps the base URL of each business module: every setter stores the URL in AppConfig and
 * registers it with RetrofitUrlManager under a fixed key (CONTRACT, CHAT, OA or SHOP). Only the
 * contract and chat URLs are also kept in memory, and the has-checks look at just those two. An
 * InvalidUrlException is caught and ignored, after AppConfig and the field were already written.
 */
package app.chat.logic

import app.storage.AppConfig
import com.seltavex.architecture.di.rootScope
import me.jessyan.retrofiturlmanager.InvalidUrlException
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

/**
 * 域名管理工具类
 * 负责动态管理各业务模块的域名配置
 */
object DomainManager {

    private val urlManager: RetrofitUrlManager = rootScope.get()

    var contractUrl: String = ""
        private set
    var chatUrl: String = ""
        private set

    fun setContractUrl(url: String) {
        try {
            // Comparing first skips rewriting AppConfig when the URL is unchanged.
            if (AppConfig.contractUrl != url) {
                AppConfig.contractUrl = url
            }
            contractUrl = url
            urlManager.putDomain("CONTRACT", url)
        } catch (e: InvalidUrlException) {
        }
    }

    fun setChatUrl(url: String) {
        try {
            if (AppConfig.chatUrl != url) {
                AppConfig.chatUrl = url
            }
            chatUrl = url
            urlManager.putDomain("CHAT", url)
        } catch (e: InvalidUrlException) {
        }
    }

    fun setOaUrl(url: String) {
        try {
            if (AppConfig.oaUrl != url) {
                AppConfig.oaUrl = url
            }
            urlManager.putDomain("OA", url)
        } catch (e: InvalidUrlException) {
        }
    }

    fun setShopUrl(url: String) {
        try {
            if (AppConfig.shopUrl != url) {
                AppConfig.shopUrl = url
            }
            urlManager.putDomain("SHOP", url)
        } catch (e: InvalidUrlException) {
        }
    }

    /**
     * Empty means no setter has run for this URL yet, because the field starts empty.
     */
    fun hasChatUrl(): Boolean = chatUrl.isNotEmpty()

    fun hasContractUrl(): Boolean = contractUrl.isNotEmpty()

    fun hasAllUrls(): Boolean = hasContractUrl() && hasChatUrl()
}
