package app.error

import java.io.IOException

/**
 * IO异常
 */
class AppIoException(message: String) : IOException(message)
