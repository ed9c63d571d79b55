/*
 * Rewrites responses for the group list and group info endpoints by passing each group's name
 * through decryptBase64 with that group's key. The request proceeds first. Responses for other
 * URLs are returned untouched. For a matched URL, the body is read as text and parsed into
 * HttpResult with Gson. The affected names are replaced, the result is serialized back to JSON,
 * and it is attached as a new body with the original media type.
 */
package app.network.intercept

import app.crypto.decryptBase64
import com.bravarex.chat.core.data.bean.GroupInfoTO
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seltavex.architecture.net.HttpResult
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class GroupNameInterceptor(private val gson: Gson) : Interceptor {
    private val groupPaths = arrayOf("group/app/group-list", "group/app/group-info")
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originUrl = request.url.toString()
        // index of the first group path contained in the url, -1 if none
        val nameChain = groupPaths.indexOfFirst { originUrl.contains(it) }
        // The request always goes to the network. The URL match only decides whether the response
        // is rewritten.
        val response = chain.proceed(request)
        if (nameChain == -1) return response
        val mediaType = response.body?.contentType()
        // string() consumes the body stream, so every path after this line must attach a new body.
        // A missing body becomes an empty string here and is returned as an empty body.
        var jsonStr = response.body?.string() ?: ""
        when (groupPaths[nameChain]) {
            "group/app/group-list" -> {
                try {
                    val httpResult = gson.fromJson<HttpResult<GroupInfoTO.Wrapper>>(
                        jsonStr,
                        object : TypeToken<HttpResult<GroupInfoTO.Wrapper>>() {}.type
                    )
                    // If any name fails to process, jsonStr is never reassigned and the original
                    // text is kept. Names processed before the failure are discarded with the
                    // parsed object.
                    httpResult.data.groups.forEach {
                        it.name = it.name.decryptBase64(it.key)
                    }
                    jsonStr = gson.toJson(httpResult)
                } catch (e: Exception) {
                    // keep the original body when it cannot be parsed
                }
            }
            "group/app/group-info" -> {
                try {
                    val httpResult = gson.fromJson<HttpResult<GroupInfoTO>>(
                        jsonStr,
                        object : TypeToken<HttpResult<GroupInfoTO>>() {}.type
                    )
                    httpResult.data.apply {
                        this.name = this.name.decryptBase64(this.key)
                    }
                    jsonStr = gson.toJson(httpResult)
                } catch (e: Exception) {
                    // keep the original body when it cannot be parsed
                }
            }
        }
        // This reached for both group paths, including when parsing failed. In that case the body
        // carries the original text read at the start.
        return response.newBuilder().body(jsonStr.toResponseBody(mediaType)).build()
    }
}
