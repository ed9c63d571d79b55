package store

/**
 * The order of a contact picker's rows (friends, groups, recent sessions): the contact lists'
 * letter order.
 */
class SelectedStore : ContactStore()
