package app.net.connection

/**
 * The connection manager under the name the server-list observer (ObserverDispatcher kind 0)
 * gives it.
 */
typealias ChatFileDefinition = ConfirmCallbackHub
