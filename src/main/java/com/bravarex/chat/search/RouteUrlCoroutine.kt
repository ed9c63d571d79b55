/*
 * Rewrites a URL's host by region and loads it in the WebView. In the domestic case, a matched
 * domain is swapped for its mapped address and the scheme is forced to http. Otherwise, a matched
 * address is swapped back to its domain and the scheme is forced to https. When the region is
 * unknown (null) or the URL is blank, the URL loads unchanged.
 */
package com.bravarex.chat.search

import android.util.Log
import app.listeners.RegionChecker
import app.listeners.SearchServerMap

/**
 * 按是否国内环境替换 URL 中的地址后加载页面。
 */
suspend fun DappActivity.routeUrlCoroutine(raw: String) {
    val isChina = RegionChecker.isDomestic()
    val target = if (isChina != null) {
        if (raw.isBlank()) raw else {
            // 统一为小写用于匹配，替换在原始字符串上进行
            val lower = raw.lowercase()
            if (isChina) {
                // 国内：按映射替换地址，并改用 http
                var replaced: String? = null
                for ((domain, ip) in SearchServerMap.HOST_TO_ADDRESS) {
                    if (lower.contains(domain)) {
                        // Only the first matching map entry is applied; this replacement ignores
                        // case, while the foreign branch replaces with case sensitivity.
                        replaced = raw.replace(domain, ip, ignoreCase = true)
                        .replace("https://", "http://")
                        break
                    }
                }
                replaced ?: raw
            } else {
                // 国外：按映射替换地址，并改用 https
                var replaced: String? = null
                for ((ipPrefix, domain) in SearchServerMap.ADDRESS_TO_HOST) {
                    if (lower.contains(ipPrefix)) {
                        replaced = raw.replace(ipPrefix, domain)
                            .replace("http://", "https://")
                        break
                    }
                }
                replaced ?: raw
            }
        }
    } else {
        raw
    }

    // Closes the loading indicator if it is showing, then loads the target with appendDappLang
    // applied.
    if (loading.isShowing) loading.dismiss()
    Log.d("DappRouter", "isDomestic=$isChina raw=$raw -> target=$target")
    binding.webView.loadUrl(appendDappLang(target))
}
