package app.base

/**
 * Base of the app's value holders (FlagBase adds an enabled flag).
 */
abstract class BaseHolder
