/*
 * Runs the activity's dis, then prints the failed call's stack trace.
 */
package com.bravarex.chat.search

internal class EthCallErrorCoroutine(
    private val activity: DappActivity,
    private val e: Exception
) {
    fun run() {
        activity.dis()
        e.printStackTrace()
    }

}
