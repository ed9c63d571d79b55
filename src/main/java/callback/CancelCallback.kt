package callback

/**
 * Result of a password dialog: the entered password on success; dismiss, cancel and fail have
 * nothing to do unless a caller needs them.
 */
interface CancelCallback {
    fun onSuccess(password: String)

    fun onDismiss() {}

    fun onCancel() {}

    fun onFail() {}
}
