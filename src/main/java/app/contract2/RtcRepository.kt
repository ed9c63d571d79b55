package app.contract2

import app.api.CallApi

/**
 * Only holds callApi; it declares no members of its own.
 */
class RtcRepository(private val callApi: CallApi)
