/*
 * Application exception built from a message alone or a message with a cause.
 */
package app.error

/**
 * 应用异常
 */
class AppException : Exception {

    constructor(message: String?) : super(message)

    constructor(message: String, ex: Exception) : super(message, ex)
}
