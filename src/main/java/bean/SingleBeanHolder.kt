package bean

/**
 * The app-wide holder the main module registers as a single; it carries no state of its own.
 */
class SingleBeanHolder
