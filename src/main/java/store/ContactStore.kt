package store

import com.bravarex.chat.core.data.bean.Contact

/**
 * The order of the contact lists: by index letter, "#" last, then by the shown name.
 */
open class ContactStore : Comparator<Contact> {

    override fun compare(a: Contact, b: Contact): Int {
        val la = a.firstLetter
        val lb = b.firstLetter
        return when {
            la == lb -> a.displayName.compareTo(b.displayName, ignoreCase = true)
            la == "#" -> 1
            lb == "#" -> -1
            else -> la.compareTo(lb)
        }
    }
}
