package com.bravarex.chat.search

class RpcCall(
    private val handler: DappBridgeHandler,
    private val method: String,
    private val paramsString: String,
    private val activity: DappActivity,
    private val id: String
) : () -> Unit {
    override fun invoke() {
        val responseJson = DappBridgeHandler.callRpc(handler, method, paramsString)

        if (responseJson == null) {
            activity.sendErrorToJs(id, -32000, "Network error: all RPC nodes failed")
            return
        }

        // A response with neither key sends nothing to the page.
        if (responseJson.has("result")) {
            val result = responseJson.get("result")
            // Strings are quoted and escaped so the page gets a valid JSON string literal, while
            // objects, arrays and numbers already serialize as JSON.
            val jsonResult = if (result is String) org.json.JSONObject.quote(result) else result.toString()
            activity.sendToJs(id, jsonResult)
        } else if (responseJson.has("error")) {
            val errorObj = responseJson.getJSONObject("error")
            val code = errorObj.getInt("code")
            val message = errorObj.getString("message")
            activity.sendErrorToJs(id, code, message)
        }
    }
}
