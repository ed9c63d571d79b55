package letters

/**
 * The letter index of a contact list (GroupListFragment keeps one beside its side bar).
 */
class LetterIndex
