/*
 * Packs named arguments into the single object that WalletRepository sends as the JSON-RPC params
 * array.
 */
package com.bravarex.wallet.sdk.bean

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * A JSON-RPC 2.0 request body: {"jsonrpc":"2.0","id":1,"method":method,"params":[{pairs}]}.
 * Values may be strings, numbers, booleans or JSONObjects.
 */
fun toRequestBody(method: String, vararg params: Pair<String, Any?>): RequestBody {
    val param = JSONObject()
    // A later pair with the same key replaces an earlier one, and JSONObject.put drops a key whose
    // value is null.
    params.forEach { param.put(it.first, it.second) }
    val request = JSONObject()
    request.put("jsonrpc", "2.0")
    request.put("id", 1)
    request.put("method", method)
    request.put("params", JSONArray().put(param))
    return request.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
}
