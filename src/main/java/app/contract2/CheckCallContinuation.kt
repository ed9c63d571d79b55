/*
 * Wraps the task id as the "traceId" entry of checkCall's request map.
 */
package app.contract2

import app.api.CallApi

suspend fun CallApi.checkCallContinuation(taskId: Long) =
    checkCall(mapOf("traceId" to taskId))
