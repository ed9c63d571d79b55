package app.chat.confirm

/**
 * The confirmation outcomes, one enum with the listener's MessageType.
 */
typealias ConfirmStatus = app.chat.message.MessageType
