/*
 * Packs the chat type and logId into the map that focusRecord takes.
 */
package app.contract2

import app.api.RecordApi

suspend fun RecordApi.focusMessageContinuation(type: Int, logId: Long) =
    focusRecord(mapOf("type" to type, "logId" to logId))
