package exception

/**
 * Thrown by a message processor that cannot handle a frame it was given.
 */
class ProcessorException(message: String?, cause: Throwable? = null) : Exception(message, cause)
