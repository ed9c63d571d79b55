package app.chat.confirm

import android.os.Bundle

/**
 * The outcome of one sent frame, matched to the sender by [identifier] (the "connection-seq" the
 * send returned). On SUCCESS [bundle] carries the reply body under "data".
 */
data class ConfirmMessage(
    val identifier: String?,
    val status: ConfirmStatus,
    val bundle: Bundle?,
)
